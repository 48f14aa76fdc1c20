/*
 * Unity's activity, extended only with one static call that hands a text message to the
 * OnSDKMessage method of Unity's SDKManager game object.
 */
package com.zy.bilibili;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's Android activity, the one the host launches.
 */
public class BilibiliActivity extends UnityPlayerActivity {
    // The game object and its method that receive SDK messages in Unity.
    private static final String UNITY_GAME_OBJECT = "SDKManager";
    private static final String UNITY_METHOD = "OnSDKMessage";

    public static void SendSDKMsg2Unity(String msg) {
        UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, UNITY_METHOD, msg);
    }
}
