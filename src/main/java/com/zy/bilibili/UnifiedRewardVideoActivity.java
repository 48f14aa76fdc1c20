/*
 * Wraps one vivo reward video ad for a Unity host behind a lazily created shared instance. loadAd
 * passes adParams to the new ad, so initAdParams is expected to have run first. loadAd resets the
 * per-load flags, records the ad type and starts loading. On ready, the ad is either shown at once
 * or, if it reports a positive price, routed through a bidding dialog that decides between a win
 * (report and show) and a loss. Either reward verification or video completion sends one OK
 * message to Unity per load, whichever fires first, with a shared flag blocking the other.
 */
package com.zy.bilibili;

import SDKBase.SDKResultData;
import SDKBase.enSDKOperateResult;
import SDKBase.enSDKOperateType;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.json.JSONObject;

/**
 * 激励视频广告
 */
public class UnifiedRewardVideoActivity {
    private AdParams adParams;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    /**
     * Set by loadAd and cleared inside the first onAdReady, so only the first ready callback after
     * a load leads to showing or bidding.
     */
    private boolean isLoadAndShow;
    private static final String TAG = UnifiedRewardVideoActivity.class.getSimpleName();
    /**
     * Ad type from the latest loadAd call, carried into the reward message sent to Unity.
     */
    private String AdsType;

    private static volatile UnifiedRewardVideoActivity instance = null;
    private static final byte[] LOCK = new byte[0];
    private String posId = "YOUR_VIVO_AD_POS_ID";

    /**
     * Reset to false by each loadAd; both reward paths check it before sending and then set it.
     */
    private boolean HasSendReward = false; // 防止回调出现2遍

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock keep
     * concurrent first callers from creating two objects.
     */
    public static UnifiedRewardVideoActivity getInstance() {
        if (null == instance) {
            synchronized (LOCK) {
                if (null == instance) {
                    instance = new UnifiedRewardVideoActivity();
                }
            }
        }
        return instance;
    }

    // 初始化广告参数
    public void initAdParams() {

        System.out.println("---查看-unityMessage 数据--- initAdParams ");
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        adParams = builder.build();
        System.out.println("---查看-loadAd 数据--- ");
    }

    // 加载广告
    public void loadAd(String adsType) {
        // Each call builds a new ad object and drops the old reference; the listeners are shared
        // fields, so callbacks from any ad act on this instance's flags.
        isLoadAndShow = true;
        HasSendReward = false;
        AdsType = adsType;

        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(UnityPlayer.currentActivity, adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    // 开始展示广告
    public void showAd() {
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(UnityPlayer.currentActivity);
        }
    }

    // 广告竞价
    private void handlerBidding() {
        // Only reached from onAdReady when the loaded ad reports a price above zero.
        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(UnityPlayer.currentActivity);
        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                // A price of 999 skips the win notification but still shows the ad; for example,
                // 500 sends a win at 500 and then shows, while 999 only shows.
                if (price != 999) {
                    vivoRewardVideoAd.sendWinNotification(price);
                }
                vivoRewardVideoAd.showAd(UnityPlayer.currentActivity);
            }

            @Override
            public void sendLossNotification(int winnerPrice, int lossReason) {
                // A loss only reports the winner price and reason; the ad is not shown on this
                // path.
                vivoRewardVideoAd.sendLossNotification(winnerPrice, lossReason);
            }

            @Override
            public int getPrice() {
                return vivoRewardVideoAd.getPrice();
            }
        });
        dialog.show();
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() { // 加载成功
            if (isLoadAndShow) {
                // A price of 0 or below skips bidding, so the ad is shown directly.
                if (vivoRewardVideoAd.getPrice() > 0) {
                    handlerBidding();
                } else {
                    showAd();
                }
                // Cleared after either branch, so a later ready callback for the same load does
                // nothing but log.
                isLoadAndShow = false;
            }
            Log.d(TAG, "onAdReady");
        }

        @Override
        public void onAdFailed(VivoAdError error) { // 请求广告位失败回调
            Log.d(TAG, "onAdFailed: " + error.toString());
            // Failure is only logged and printed through showTip; no message is sent to Unity, so
            // the caller gets no reward.
            showTip("视频播放异常: " + error.toString());
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }

        /** 激励视频广告独有的回调 */

        // 领取奖励验证
        @Override
        public void onRewardVerify() {
            Log.d(TAG, "onRewardVerify");
            if (!HasSendReward) {
                showTip("观看完成，发放奖励物品");
                HasSendReward = true;
                // Builds an OK custom-event result with an empty JSON object and the ad type as
                // the fifth argument; the remaining string fields are empty.
                SDKResultData stMsg = new SDKResultData(enSDKOperateType.EnOperateType_XX_CustomEvent, enSDKOperateResult.enOperateResult_OK, new JSONObject(), "", AdsType, "", "","","");
                System.out.println("----查看传输的unity数据-stMsg----" + stMsg.GetJson());
                // 通知unity 广告播放完毕
                BilibiliActivity.SendSDKMsg2Unity(stMsg.GetJson());
            }
        }
    };

    // 视频广告监听器
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        // 播放异常
        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.toString());
            showTip("播放异常: " + error.toString());
        }

        // 播放完毕
        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
            // Same guard as onRewardVerify, so completion after verification, or the reverse,
            // sends nothing more.
            if (!HasSendReward) {
                showTip("观看完成，发放奖励物品");
                HasSendReward = true;
                SDKResultData stMsg = new SDKResultData(enSDKOperateType.EnOperateType_XX_CustomEvent, enSDKOperateResult.enOperateResult_OK, new JSONObject(), "", AdsType, "", "","","");
                System.out.println("----查看传输的unity数据-stMsg----" + stMsg.GetJson());
                // 通知unity 广告播放完毕
                BilibiliActivity.SendSDKMsg2Unity(stMsg.GetJson());
            }
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    /**
     * Only prints the message to standard output; nothing is shown on screen.
     */
    protected void showTip(String msg) {
        System.out.println("xcprint-调用SDKshowTip - " + msg);
    }
}
