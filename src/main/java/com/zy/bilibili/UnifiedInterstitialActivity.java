/*
 * Builds, loads and shows a single interstitial ad for the Unity activity through a lazily created
 * shared instance. Call initAdParams before loadImgAd so the ad has its parameters. When the load
 * finishes, the listener calls showImgAd. That method shows the ad directly, or first opens a
 * bidding dialog if the ad reports a price. Ad and video events are only logged and printed.
 */
package com.zy.bilibili;

import android.util.Log;
import android.view.View;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class UnifiedInterstitialActivity {

	private static final String TAG = UnifiedInterstitialActivity.class.getSimpleName();


	/**
	 * The empty array serves only as the monitor that guards creation of the instance.
	 */
	private static final byte[] LOCK = new byte[0];
	/**
	 * Volatile lets the second null check in getInstance see an instance that is fully built by
	 * another thread.
	 */
	private static volatile UnifiedInterstitialActivity instance = null;
	private UnifiedVivoInterstitialAd vivoInterstitialAd;
	private AdParams imageAdParams;
	private String imagePosId = "YOUR_INTERSTITIAL_POS_ID"; // 图片广告位置id

	public static UnifiedInterstitialActivity getInstance() {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new UnifiedInterstitialActivity();
				}
			}
		}
		return instance;
	}

	/**
	 * Must run before loadImgAd, which passes imageAdParams into the ad constructor.
	 */
	public void initAdParams() {
		System.out.println("---查看-loadAd 数据--- ");

		AdParams.Builder imageBuilder = new AdParams.Builder(imagePosId);
		imageBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
		imageAdParams = imageBuilder.build();
	}

	/**
	 * Each call creates a new ad object that replaces the previous one, hosted by the current
	 * Unity activity.
	 */
	public void loadImgAd() {
		vivoInterstitialAd = new UnifiedVivoInterstitialAd(UnityPlayer.currentActivity, imageAdParams, interstitialAdListener);
		vivoInterstitialAd.setMediaListener(mediaListener);
		vivoInterstitialAd.loadAd();
	}

	/**
	 * The onAdReady callback calls showImgAd, so a successful load leads straight to showing the
	 * ad without another call.
	 */
	private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {//插屏广告状态监听类
		@Override
		public void onAdReady() { //广告加载完毕,
			Log.d(TAG, "onAdReady");
			showTip("onAdReady");
			showImgAd();
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {  //广告加载失败回调
			Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
			showTip("onAdFailed" + vivoAdError.toString());

		}

		@Override
		public void onAdClick() {//广告点击回调
			Log.d(TAG, "onAdClick");
			showTip("onAdClick");
		}

		@Override
		public void onAdShow() {  //广告展示回调
			Log.d(TAG, "onAdShow");
			showTip("onAdShow");
		}

		@Override
		public void onAdClose() {//广告被关闭回调
			Log.d(TAG, "onAdClose");
			showTip("onAdClose");
		}
	};

	public void showImgAd() {
		System.out.println("---查看-loadAd 数据000--- ");
		// If getPrice returns 0, the ad is shown at once. If it returns 50, the bidding dialog
		// decides whether the ad is shown.
		if (vivoInterstitialAd != null && vivoInterstitialAd.getPrice() > 0) { // 有价格时先进行竞价处理

			System.out.println("---查看-loadAd 数据111--- ");
			handlerBidding(1);
		} else {
			System.out.println("---查看-loadAd 数据222--- ");
			// The ad is still null if loadImgAd has never run, so nothing is shown then.
			if (vivoInterstitialAd != null) {
				System.out.println("---查看-loadAd 数据333--- ");

				vivoInterstitialAd.showAd();
			}
		}
	}

	/**
	 * Video events are only logged and printed and do not change any state.
	 */
	private MediaListener mediaListener = new MediaListener() {
		@Override
		public void onVideoStart() {
			Log.d(TAG, "onVideoStart");
			showTip("onVideoStart");
		}

		@Override
		public void onVideoPause() {
			Log.d(TAG, "onVideoPause");
			showTip("onVideoPause");
		}

		@Override
		public void onVideoPlay() {
			Log.d(TAG, "onVideoPlay");
			showTip("onVideoPlay");
		}

		@Override
		public void onVideoError(VivoAdError vivoAdError) {
			Log.d(TAG, "onVideoError: " + vivoAdError.toString());
			showTip("onVideoError: " + vivoAdError.toString());
		}

		@Override
		public void onVideoCompletion() {
			Log.d(TAG, "onVideoCompletion");
			showTip("onVideoCompletion");
		}

		@Override
		public void onVideoCached() {
			Log.d(TAG, "onVideoCached");
			showTip("onVideoCached");
		}
	};

	/**
	 * The dialog drives the outcome through the callbacks below, which all use the current ad
	 * object. With materialType 1 the ad is shown after a win; any other value reports the win but
	 * shows nothing.
	 */
	private void handlerBidding(final int materialType) {
		BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(UnityPlayer.currentActivity);

		dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
			@Override
			public void sendWinNotification(int price) {
				// A price of 999 skips the win report, but the ad is still shown below.
				if (price != 999) { // 999 以外的价格上报为胜出价格
					vivoInterstitialAd.sendWinNotification(price);
				}

				switch (materialType) {
					case 1: {
						vivoInterstitialAd.showAd();
						break;
					}

				}
			}

			@Override
			public void sendLossNotification(int winnerPrice, int lossReason) {
				vivoInterstitialAd.sendLossNotification(winnerPrice, lossReason); // 上报竞价失败
			}

			@Override
			public int getPrice() {
				return vivoInterstitialAd.getPrice(); // 获取价格
			}
		});

		dialog.show();
	}

	/**
	 * Writes only to standard output.
	 */
	protected void showTip(final String msg) {
		System.out.println("onVivoPayResult: " + msg);
	}

	/**
	 * Clicks are ignored.
	 */
	public void onClick(View v) {

	}
}
