/*
 * Kinds of SDK message sent to Unity; the custom event is the only one.
 */
package SDKBase;

/** What an SDK message sent to Unity reports. */
public enum enSDKOperateType {
    EnOperateType_XX_CustomEvent
}
