/*
 * The ad service a mini app container depends on: it answers which ad types are supported,
 * supplies the ad config, settings and a scheme handler, and builds managers for game, reward and
 * banner ads. Any create method may return null, so callers must check before using the manager.
 */
package com.tt.miniapp.ad.api;

import androidx.annotation.Nullable;

import com.bytedance.bdp.AdConfig;
import com.bytedance.bdp.BaseServiceMarker;
import com.bytedance.bdp.ContainerCallbacks;
import com.tt.miniapp.ad.manager.BannerAdManager;
import com.tt.miniapp.ad.manager.GameAdManager;
import com.tt.miniapp.ad.manager.RewardAdManager;
import com.tt.miniapp.ad.model.AdType;

public interface AdDepend extends BaseServiceMarker {

    void initAdDepend();

    AdSchemeHandler getSchemeHandler();

    ContainerCallbacks getAdSettings();

    boolean isSupportAd(AdType adType);

    AdConfig getAdConfig();

    @Nullable GameAdManager createGameAdManager(GameAdManager.GameAdHost adHost);

    @Nullable RewardAdManager createRewardAdManager(RewardAdManager.RewardAdListener adHost);

    @Nullable BannerAdManager createBannerAdManager(BannerAdManager.BannerAdListener adHost);

}
