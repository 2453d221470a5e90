/*
 * Declares the ad operations a subclass implements against the mini app's ApiContext. It also adds
 * final aliases that forward to them, so each alias and its target always do the same thing.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;
import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * The ad service of a mini app: banner, rewarded video, interstitial and e-commerce ads. The
 * API handlers name some of these by their own names, which lead to the same bodies.
 */
public abstract class VideoAdService extends AppBaseContextHandler<ApiContext> {
    public VideoAdService(@NotNull ApiContext context) {
        super(context);
    }

    /**
     * Hands out the context this handler was built with.
     */
    @NotNull
    public ApiContext getApiContext() {
        return getContext();
    }

    /**
     * loadAd forwards here, and loadBannerAd forwards to updateBannerAd, so a subclass implements
     * banner behavior in these two methods only.
     */
    public abstract void showBannerAd(AdModel adModel, ApiCallback apiCallback);

    public abstract void updateBannerAd(AdModel adModel, ApiCallback apiCallback);

    public abstract void destroyBannerAd(AdModel adModel, ApiCallback apiCallback);

    /**
     * handleVideoAd and requestAd reach the rewarded video pair, loadRewardedVideoAd and
     * showRewardedVideoAd.
     */
    public abstract void loadRewardedVideoAd(AdModel adModel, ApiCallback apiCallback);

    public abstract void showRewardedVideoAd(AdModel adModel, ApiCallback apiCallback);

    public abstract void showInterstitialAd(AdModel adModel, ApiCallback apiCallback);

    /**
     * Unlike the others, takes its arguments one by one rather than in an AdModel.
     */
    public abstract void openEcommerceAd(int type, String adUnitId, JSONObject extraData, String deviceId, ApiCallback apiCallback);

    /** createBannerAd. */
    public final void loadAd(AdModel adModel, ApiCallback apiCallback) { showBannerAd(adModel, apiCallback); }

    /** operateBannerAd. */
    public final void loadBannerAd(AdModel adModel, ApiCallback apiCallback) { updateBannerAd(adModel, apiCallback); }

    /** createVideoAd. */
    public final void handleVideoAd(AdModel adModel, ApiCallback apiCallback) { loadRewardedVideoAd(adModel, apiCallback); }

    /** operateVideoAd. */
    public final void requestAd(AdModel adModel, ApiCallback apiCallback) { showRewardedVideoAd(adModel, apiCallback); }

    /** The ad unit of showAdUnit. */
    public final void showAd(int type, String adUnitId, JSONObject extraData, String deviceId, ApiCallback apiCallback) {
        // Passes every argument through unchanged, so the ad type and device id reach
        // openEcommerceAd exactly as given.
        openEcommerceAd(type, adUnitId, extraData, deviceId, apiCallback);
    }
}
