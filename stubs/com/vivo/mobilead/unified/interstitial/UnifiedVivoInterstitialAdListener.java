// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): the interstitial's callbacks.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.StandInAd;

public interface UnifiedVivoInterstitialAdListener extends StandInAd.Listener {
}
