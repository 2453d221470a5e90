/*
 * Supplies an ad event sender, the ad manager and pre- and post-roll ad unit IDs.
 */
package com.tt.miniapp.video.patchad;

import com.tt.miniapp.ad.base.AdEventSender;
import com.tt.miniapp.ad.manager.RewardAdManager;

public interface PatchAdHost {
    AdEventSender getAppContext();

    RewardAdManager getPatchAdManager();

    String getPostRollAdUnitId();

    String getPreRollAdUnitId();
}
