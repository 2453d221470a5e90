/*
 * Contract for a host activity's page holder: the title bar, a registration point for activity
 * results, and ad calls. Each ad call except the e-commerce one takes an ad model, and all of them
 * report through an ApiCallback.
 */
package com.tt.miniapphost;

import androidx.annotation.Nullable;

import com.bytedance.bdp.ActivityResultListener;
import com.bytedance.bdp.TitleBarView;
import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;

import org.json.JSONObject;

/**
 * The content of a host activity: the running app's pages (or game view) with their title bar,
 * and the ads shown over them.
 */
public interface PageHolder {
    @Nullable
    TitleBarView getTitleBar();

    /** The listener hears the activity results the pages get. */
    void registerResultListener(ActivityResultListener listener);

    void showBannerAd(AdModel model, ApiCallback callback);

    void updateBannerAd(AdModel model, ApiCallback callback);

    void destroyBannerAd(AdModel model, ApiCallback callback);

    void showInterstitialAd(AdModel model, ApiCallback callback);

    void loadRewardedVideoAd(AdModel model, ApiCallback callback);

    void showRewardedVideoAd(AdModel model, ApiCallback callback);

    /**
     * The only ad call without an AdModel: it takes an integer type, a unit id, JSON params and an
     * extra string instead.
     */
    void openEcommerceAd(int type, String adUnitId, JSONObject params, String extra, ApiCallback callback);
}
