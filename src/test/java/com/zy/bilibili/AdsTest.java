/*
 * Robolectric tests that make the game's ad calls and check three outputs: text printed to
 * System.out, gathered by tips(); log lines tagged UnityPlayer, which the Unity stub writes for
 * each message to the game; and log lines tagged VivoAd, which the ad stub writes for each bid
 * report. Every test first launches BilibiliActivity. Tests that set vivo.ad.price expect a load
 * to open the bidding dialog instead of showing the ad.
 */
package com.zy.bilibili;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Holds everything printed during one test; launchGame points System.out here and restore puts
     * the saved stream back.
     */
    private final ByteArrayOutputStream tips = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void launchGame() {
        stdout = System.out;
        System.setOut(new PrintStream(tips, true));
        // setup() takes the activity through onCreate, where the stub sets
        // UnityPlayer.currentActivity before any ad is requested.
        Robolectric.buildActivity(BilibiliActivity.class).setup();
    }

    @After
    public void restore() {
        System.setOut(stdout);
        // Clearing the price keeps a later test's loads from waiting on a bidding dialog.
        System.clearProperty("vivo.ad.price");
    }

    private String tips() {
        return tips.toString();
    }

    private List<ShadowLog.LogItem> messagesToGame() {
        return ShadowLog.getLogsForTag("UnityPlayer");
    }

    private List<ShadowLog.LogItem> bidReports() {
        return ShadowLog.getLogsForTag("VivoAd");
    }

    /** The bidding dialog's views: price, price field, reason field, win, loss. */
    private ViewGroup biddingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.content holds the view passed to setContentView, so its first child is the
        // dialog's LinearLayout, with its children in the order the dialog added them.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private ViewGroup loadInterstitialAtPrice50() {
        System.setProperty("vivo.ad.price", "50");
        UnifiedInterstitialActivity.getInstance().initAdParams();
        UnifiedInterstitialActivity.getInstance().loadImgAd();
        ViewGroup dialog = biddingDialog();
        // The price field comes prefilled from getPrice, which the stub reads from the property
        // set above.
        assertEquals("50", ((EditText) dialog.getChildAt(1)).getText().toString());
        assertFalse(tips().contains("onAdShow"));
        return dialog;
    }

    // Interstitial

    @Test
    public void interstitialIsShownAtOnceWithItsVideoCallbacks() {
        UnifiedInterstitialActivity.getInstance().initAdParams();
        UnifiedInterstitialActivity.getInstance().loadImgAd();
        // (?s) lets .* span line breaks, so this checks only that the five callbacks were printed
        // in this order.
        assertTrue(tips(), tips().matches("(?s).*onAdReady.*onAdShow.*onVideoStart.*onVideoCompletion.*onAdClose.*"));
    }

    @Test
    public void interstitialThatFailsToLoadShowsNothing() {
        UnityPlayer.currentActivity = null;
        UnifiedInterstitialActivity.getInstance().initAdParams();
        UnifiedInterstitialActivity.getInstance().loadImgAd();
        assertTrue(tips().contains("onAdFailed"));
        assertFalse(tips().contains("onAdShow"));
    }

    @Test
    public void interstitialBidWinIsReportedAndShowsTheAd() {
        // Child 3 is the win button; it reports the prefilled 50 and closes the dialog.
        loadInterstitialAtPrice50().getChildAt(3).performClick();
        assertEquals("win reported, price 50", bidReports().get(0).msg);
        assertTrue(tips().contains("onAdClose"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialBidWinAt999IsNotReportedButShowsTheAd() {
        ViewGroup dialog = loadInterstitialAtPrice50();
        ((EditText) dialog.getChildAt(1)).setText("999");
        dialog.getChildAt(3).performClick();
        // After 999 is typed, the ad is still shown, but no report reaches the VivoAd log.
        assertTrue(bidReports().isEmpty());
        assertTrue(tips().contains("onAdShow"));
    }

    @Test
    public void interstitialBidLossIsReportedAndShowsNothing() {
        ViewGroup dialog = loadInterstitialAtPrice50();
        ((EditText) dialog.getChildAt(2)).setText("1");
        dialog.getChildAt(4).performClick();
        // The winner price comes from the price field, still 50, and the reason from child 2.
        assertEquals("loss reported, winner price 50, reason 1", bidReports().get(0).msg);
        assertFalse(tips().contains("onAdShow"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bidWithAnEmptyFieldSendsNothingAndStaysOpen() {
        ViewGroup dialog = loadInterstitialAtPrice50();
        // The reason field is empty, so this click parses null and sends nothing; the win click
        // below fails the same way on the emptied price field.
        dialog.getChildAt(4).performClick(); // no loss reason
        ((EditText) dialog.getChildAt(1)).setText("");
        dialog.getChildAt(3).performClick();
        assertTrue(bidReports().isEmpty());
        assertFalse(tips().contains("onAdShow"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Rewarded video

    @Test
    public void rewardedVideoPaysTheGameOncePerLoadWithItsAdsType() {
        UnifiedRewardVideoActivity.getInstance().initAdParams();
        UnifiedRewardVideoActivity.getInstance().loadAd("coin");
        assertEquals(1, messagesToGame().size());
        String message = messagesToGame().get(0).msg;
        // The ads type given to loadAd comes back in the message as a quoted JSON string.
        assertTrue(message, message.contains("EnOperateType_XX_CustomEvent") && message.contains("enOperateResult_OK")
                && message.contains("\"coin\""));

        UnifiedRewardVideoActivity.getInstance().loadAd("gem");
        assertEquals(2, messagesToGame().size());
        assertTrue(messagesToGame().get(1).msg.contains("\"gem\""));
    }

    @Test
    public void rewardedVideoThatFailsToLoadPaysNothingAndCannotBeShown() {
        UnityPlayer.currentActivity = null;
        UnifiedRewardVideoActivity.getInstance().initAdParams();
        UnifiedRewardVideoActivity.getInstance().loadAd("coin");
        assertTrue(tips().contains("视频播放异常"));
        // Nothing may be paid here, since the stub's showAd returns early while no load has
        // succeeded.
        UnifiedRewardVideoActivity.getInstance().showAd();
        assertTrue(messagesToGame().isEmpty());
    }

    @Test
    public void rewardedVideoBidWinShowsTheAdAndPays() {
        System.setProperty("vivo.ad.price", "50");
        UnifiedRewardVideoActivity.getInstance().initAdParams();
        UnifiedRewardVideoActivity.getInstance().loadAd("coin");
        // With a price set, the reward waits on the bid; only the win click below plays the ad and
        // pays.
        assertTrue(messagesToGame().isEmpty());
        biddingDialog().getChildAt(3).performClick();
        assertEquals("win reported, price 50", bidReports().get(0).msg);
        assertEquals(1, messagesToGame().size());
    }
}
