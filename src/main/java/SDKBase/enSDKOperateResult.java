/*
 * Results an SDK message to Unity can carry; OK is the only one.
 */
package SDKBase;

/** How the reported operation ended. */
public enum enSDKOperateResult {
    enOperateResult_OK
}
