// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): a rewarded video ad, which
// grants its reward once the video has played.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, adParams, listener);
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        // The activity argument is ignored here; the SDK plays the video from it.
        showAd();
    }

    @Override
    protected void onPlayed() {
        listener.onRewardVerify();
    }
}
