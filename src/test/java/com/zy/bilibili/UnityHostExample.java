/*
 * Launches the activity, then requests one interstitial and one rewarded video in turn. Streaming
 * ShadowLog to System.out makes the stubs' messages to Unity and their bid reports visible. The
 * ads.type property sets the rewarded video's ads type, which is coin when unset.
 */
package com.zy.bilibili;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the Unity game's part and no more: launches the game's activity, then makes the calls the
 * game's scripts make. The start command in README.md runs it; the tests leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(BilibiliActivity.class).setup();

        UnifiedInterstitialActivity.getInstance().initAdParams();
        UnifiedInterstitialActivity.getInstance().loadImgAd();

        UnifiedRewardVideoActivity.getInstance().initAdParams();
        UnifiedRewardVideoActivity.getInstance().loadAd(System.getProperty("ads.type", "coin"));
    }
}
