/*
 * Adapts the host ad interface to the platform AdDepend read from AppbrandManager's config, looked
 * up again on each call so that the provider present at call time is the one used. initAdDepend,
 * createGameAdManager and isSupportAd forward to that provider when it exists. Otherwise they log
 * a debug message, return null or return false. The banner, reward, scheme handler, ad settings
 * and ad config accessors return null whatever the provider, so callers must treat null as meaning
 * no ad of that kind.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.tt.miniapp.ad.api.AdDepend;
import com.tt.miniapp.ad.api.AdSchemeHandler;
import com.tt.miniapp.ad.manager.BannerAdManager;
import com.tt.miniapp.ad.manager.GameAdManager;
import com.tt.miniapp.ad.manager.RewardAdManager;
import com.tt.miniapp.ad.model.AdType;

public class AdDependencyImpl implements AdDepend {
  @Override
  public void initAdDepend() {
    com.bytedance.bdp.bdpplatform.g.AdDepend adDepend = AppbrandManager.getInstance().getConfig().getAdDepend();

    // Without a provider there is nothing to initialise, so the call only leaves a debug log and
    // returns.
    if (null != adDepend) {
      adDepend.initAdDepend();
    } else {
      BdpCommonUtils.logDebug("", "AdProvider 为空");
    }
  }

  @Nullable
  @Override
  public BannerAdManager createBannerAdManager(BannerAdManager.BannerAdListener bannerAdListener) {
    return null;
  }

  @Nullable
  @Override
  public GameAdManager createGameAdManager(GameAdManager.GameAdHost gameAdHost) {
    com.bytedance.bdp.bdpplatform.g.AdDepend adDepend = AppbrandManager.getInstance().getConfig().getAdDepend();
    if (null != adDepend) {
      return adDepend.createGameAdManager(gameAdHost);
    }
    return null;
  }

  @Override
  public AdSchemeHandler getSchemeHandler() {
    return null;
  }

  @Override
  public boolean isSupportAd(AdType adType) {
    com.bytedance.bdp.bdpplatform.g.AdDepend adDepend = AppbrandManager.getInstance().getConfig().getAdDepend();
    if (null != adDepend) {
      return adDepend.isSupportAd(adType);
    }
    return false;
  }

  @Override
  public ContainerCallbacks getAdSettings() {
    return null;
  }

  @Nullable
  @Override
  public RewardAdManager createRewardAdManager(RewardAdManager.RewardAdListener rewardAdListener) {
    return null;
  }

  @Override
  public AdConfig getAdConfig() {
    return null;
  }
}
