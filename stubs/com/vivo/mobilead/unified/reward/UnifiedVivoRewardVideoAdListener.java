// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): the rewarded video's callbacks.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.StandInAd;

public interface UnifiedVivoRewardVideoAdListener extends StandInAd.Listener {
    void onRewardVerify();
}
