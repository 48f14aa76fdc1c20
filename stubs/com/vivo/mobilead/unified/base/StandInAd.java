// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): what its interstitial and
// rewarded video ads share. No server is asked: a load succeeds at once when it can be made, and
// the bidding price is the system property vivo.ad.price (0 when unset).
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class StandInAd {
    private static final String TAG = "VivoAd";

    public interface Listener {
        void onAdReady();

        void onAdFailed(VivoAdError vivoAdError);

        void onAdClick();

        void onAdShow();

        void onAdClose();
    }

    private final Activity activity;
    private final AdParams adParams;
    private final Listener listener;
    private MediaListener mediaListener;
    private boolean ready;

    protected StandInAd(Activity activity, AdParams adParams, Listener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        if (activity == null || adParams == null || TextUtils.isEmpty(adParams.getPosId())) {
            listener.onAdFailed(new VivoAdError(402, "no activity or ad position"));
        } else {
            ready = true;
            listener.onAdReady();
        }
    }

    public int getPrice() {
        return Integer.getInteger("vivo.ad.price", 0);
    }

    /** Plays a loaded ad through to its close; an ad that is not loaded shows nothing. */
    public void showAd() {
        if (!ready) {
            return;
        }
        listener.onAdShow();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
        onPlayed();
        listener.onAdClose();
    }

    /** Called after the video, before the ad closes. */
    protected void onPlayed() {
    }

    public void sendWinNotification(int price) {
        Log.i(TAG, "win reported, price " + price);
    }

    public void sendLossNotification(int winnerPrice, int lossReason) {
        Log.i(TAG, "loss reported, winner price " + winnerPrice + ", reason " + lossReason);
    }
}
