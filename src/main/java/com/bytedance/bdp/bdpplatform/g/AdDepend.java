/*
 * Host hook for ads: initialisation, a per-type support check, and creation of a game ad manager
 * that may be null.
 */
package com.bytedance.bdp.bdpplatform.g;

import androidx.annotation.Nullable;

import com.tt.miniapp.ad.model.AdType;
import com.tt.miniapp.ad.manager.GameAdManager;

public interface AdDepend {
    void initAdDepend();
    boolean isSupportAd(AdType type);
    @Nullable
    GameAdManager createGameAdManager(GameAdManager.GameAdHost gameAdHost);
}
