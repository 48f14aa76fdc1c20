// Stand-in for the Unity engine, which loads this plug-in and is not rebuilt here.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    private static final String TAG = "UnityPlayer";

    /** The engine's running activity, set when it starts. */
    public static Activity currentActivity;

    /** Logs the message that the game object's method would receive. */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, gameObject + "." + methodName + ": " + message);
    }
}
