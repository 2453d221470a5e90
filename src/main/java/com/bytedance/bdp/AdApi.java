/*
 * Routes a mini-app's ad requests to the current host page, each one gated first on whether the
 * plugin's AdDepend service supports the matching ad type. Banner, interstitial and e-commerce
 * requests take the PageHolder of the current activity and post the call to the UI thread through
 * small runnables; with no MiniappHostBase activity the callback gets onContextException instead.
 * Rewarded video first asks a new PangolinAdManager to load, then reports the load or shows the ad
 * itself on success, and hands the request to the host page on the UI thread on failure. isGameApp
 * decides whether game or app ad types are checked.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.ad.model.AdType;
import com.tt.miniapp.ad.api.AdDepend;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.PageHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import java.util.Objects;

public class AdApi extends VideoAdService {
    /**
     * Asks the AdDepend service registered with PluginManager whether this ad type is enabled;
     * each public ad method calls it first and answers onNotSupported when it returns false.
     */
    private boolean isAdSupported(AdType adType) {
        return PluginManager.getInstance().getService(AdDepend.class).isSupportAd(adType);
    }

    public AdApi(@NotNull ApiContext apiContext) {
        super(apiContext);
    }

    @Override // com.bytedance.bdp.VideoAdService
    public void updateBannerAd(AdModel adModel, ApiCallback apiCallback) {
        // Banner operations always check GAME_BANNER, whether or not the app is a game.
        if (!isAdSupported(AdType.GAME_BANNER)) {
            apiCallback.onNotSupported();
            return;
        }
        // Null unless the current activity is a MiniappHostBase; see getMiniappHost.
        final PageHolder miniappHost = getMiniappHost();
        if (miniappHost != null) {
            // Only posts the work; the result reaches apiCallback later, from the page holder on
            // the UI thread, not from this method.
            ThreadUtils.runOnUiThread(new UpdateBannerAdRunnable(adModel, apiCallback, miniappHost));
        } else {
            apiCallback.onContextException();
        }
    }

    /**
     * Holds the model, callback and page captured on the calling thread so the update can run
     * later on the UI thread.
     */
    private class UpdateBannerAdRunnable implements Runnable {
        final ApiCallback callback;
        final AdModel model;
        final PageHolder pageHolder;

        UpdateBannerAdRunnable(AdModel adModel, ApiCallback apiCallback, PageHolder pageHolder) {
            this.model = adModel;
            this.callback = apiCallback;
            this.pageHolder = pageHolder;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.pageHolder.updateBannerAd(this.model, this.callback);
        }
    }

    @Override // com.bytedance.bdp.VideoAdService
    public void destroyBannerAd(AdModel adModel, ApiCallback apiCallback) {
        // Destroy is gated by the same GAME_BANNER flag as show and update, so when the flag is
        // off none of the three reaches the page.
        if (!isAdSupported(AdType.GAME_BANNER)) {
            apiCallback.onNotSupported();
            return;
        }
        final PageHolder miniappHost = getMiniappHost();
        if (miniappHost != null) {
            ThreadUtils.runOnUiThread(new DestroyBannerAdRunnable(adModel, apiCallback, miniappHost));
        } else {
            apiCallback.onContextException();
        }
    }

    private class DestroyBannerAdRunnable implements Runnable {
        final ApiCallback callback;
        final AdModel model;
        final PageHolder pageHolder;

        DestroyBannerAdRunnable(AdModel adModel, ApiCallback apiCallback, PageHolder pageHolder) {
            this.model = adModel;
            this.callback = apiCallback;
            this.pageHolder = pageHolder;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.pageHolder.destroyBannerAd(this.model, this.callback);
        }
    }

    @Override // com.bytedance.bdp.VideoAdService
    public void loadRewardedVideoAd(AdModel adModel, ApiCallback apiCallback) {
        // Game apps are checked against GAME_EXCITING_VIDEO and all others against
        // APP_EXCITING_VIDEO; for example a valid app opened with the MICROGAME host uses the game
        // flag.
        if (!isAdSupported(isGameApp() ? AdType.GAME_EXCITING_VIDEO : AdType.APP_EXCITING_VIDEO)) {
            apiCallback.onNotSupported();
            return;
        }
        // A new manager is built for each request, so separate load and show calls share no ad
        // state through this class.
        PangolinAdManager pangolinAdManager = new PangolinAdManager(getApiContext());
        ExcitingVideoLoadCallback excitingVideoLoadCallback = new ExcitingVideoLoadCallback(pangolinAdManager, adModel, apiCallback);
        pangolinAdManager.loadAd(excitingVideoLoadCallback);
    }

    /**
     * Receives the outcome of the manager's load attempt for loadRewardedVideoAd.
     */
    private class ExcitingVideoLoadCallback implements AdLoadCallback {
        final ApiCallback callback;
        final PangolinAdManager mAdManager;
        final AdModel model;

        ExcitingVideoLoadCallback(PangolinAdManager pangolinAdManager, AdModel adModel, ApiCallback apiCallback) {
            this.mAdManager = pangolinAdManager;
            this.model = adModel;
            this.callback = apiCallback;
        }

        @Override // com.bytedance.bdp.AdLoadCallback
        public void onResult(boolean z) {
            if (z) {
                Objects.requireNonNull(this.mAdManager);
                // The "loaded" state with empty data is sent to the model before onSuccess, so
                // state listeners hear of the load before the call completes.
                this.model.notifyStateChange("loaded", new JSONObject());
                this.callback.onSuccess();
                return;
            }
            // A failed load is retried by the host page's own loader on the UI thread; the
            // callback is answered there, or with onContextException when no host page exists.
            PageHolder miniappHost = AdApi.this.getMiniappHost();
            if (miniappHost != null) {
                ThreadUtils.runOnUiThread(new ExcitingVideoLoadRunnable(this, miniappHost));
            } else {
                this.callback.onContextException();
            }
        }
    }

    @Override // com.bytedance.bdp.VideoAdService
    public void showRewardedVideoAd(AdModel adModel, ApiCallback apiCallback) {
        if (!isAdSupported(isGameApp() ? AdType.GAME_EXCITING_VIDEO : AdType.APP_EXCITING_VIDEO)) {
            apiCallback.onNotSupported();
            return;
        }
        PangolinAdManager pangolinAdManager = new PangolinAdManager(getApiContext());
        ExcitingVideoShowCallback excitingVideoShowCallback = new ExcitingVideoShowCallback(pangolinAdManager, adModel, apiCallback);
        // Showing also starts with loadAd; the ad is only shown from onResult once a load has
        // finished.
        pangolinAdManager.loadAd(excitingVideoShowCallback);
    }

    private class ExcitingVideoShowCallback implements AdLoadCallback {
        final ApiCallback callback;
        final PangolinAdManager mAdManager;
        final AdModel model;

        ExcitingVideoShowCallback(PangolinAdManager pangolinAdManager, AdModel adModel, ApiCallback apiCallback) {
            this.mAdManager = pangolinAdManager;
            this.model = adModel;
            this.callback = apiCallback;
        }

        @Override // com.bytedance.bdp.AdLoadCallback
        public void onResult(boolean z) {
            if (z) {
                // After a successful load the manager shows the ad in the current activity; a
                // false return reports error 1003 "can not operate video ad".
                if (this.mAdManager.handleEvent(AdApi.this.getApiContext().getCurrentActivity(), this.model)) {
                    this.callback.onSuccess();
                    return;
                } else {
                    this.callback.onFailure(1003, "can not operate video ad");
                    return;
                }
            }
            // As with loading, a failed load passes the show request to the host page on the UI
            // thread.
            PageHolder miniappHost = AdApi.this.getMiniappHost();
            if (miniappHost != null) {
                ThreadUtils.runOnUiThread(new ExcitingVideoShowRunnable(this, miniappHost));
            } else {
                this.callback.onContextException();
            }
        }
    }

    /**
     * Returns the page holder of the current activity only when it is a MiniappHostBase; any other
     * activity, or none at all, gives null, which callers answer with onContextException.
     */
    @Nullable
    protected PageHolder getMiniappHost() {
        Activity currentActivity = getApiContext().getCurrentActivity();
        if (currentActivity instanceof MiniappHostBase) {
            return ((MiniappHostBase) currentActivity).getPageHolder();
        }
        return null;
    }

    @Override // com.bytedance.bdp.VideoAdService
    public void showBannerAd(AdModel adModel, ApiCallback apiCallback) {
        // Showing a banner is gated by the same GAME_BANNER flag as update and destroy.
        if (!isAdSupported(AdType.GAME_BANNER)) {
            apiCallback.onNotSupported();
            return;
        }
        final PageHolder miniappHost = getMiniappHost();
        if (miniappHost != null) {
            ThreadUtils.runOnUiThread(new ShowBannerAdRunnable(adModel, apiCallback, miniappHost));
        } else {
            apiCallback.onContextException();
        }
    }

    private class ShowBannerAdRunnable implements Runnable {
        final ApiCallback callback;
        final AdModel model;
        final PageHolder pageHolder;

        ShowBannerAdRunnable(AdModel adModel, ApiCallback apiCallback, PageHolder pageHolder) {
            this.model = adModel;
            this.callback = apiCallback;
            this.pageHolder = pageHolder;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.pageHolder.showBannerAd(this.model, this.callback);
        }
    }

    @Override // com.bytedance.bdp.VideoAdService
    public void showInterstitialAd(AdModel adModel, ApiCallback apiCallback) {
        // Interstitials check GAME_INTERSTITIAL for game apps and APP_INTERSTITIAL otherwise.
        if (!isAdSupported(isGameApp() ? AdType.GAME_INTERSTITIAL : AdType.APP_INTERSTITIAL)) {
            apiCallback.onNotSupported();
            return;
        }
        final PageHolder miniappHost = getMiniappHost();
        if (miniappHost != null) {
            ThreadUtils.runOnUiThread(new ShowInterstitialAdRunnable(adModel, apiCallback, miniappHost));
        } else {
            apiCallback.onContextException();
        }
    }

    private class ShowInterstitialAdRunnable implements Runnable {
        final ApiCallback callback;
        final AdModel model;
        final PageHolder pageHolder;

        ShowInterstitialAdRunnable(AdModel adModel, ApiCallback apiCallback, PageHolder pageHolder) {
            this.model = adModel;
            this.callback = apiCallback;
            this.pageHolder = pageHolder;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.pageHolder.showInterstitialAd(this.model, this.callback);
        }
    }

    /**
     * An app counts as a game only when app info exists, is valid and was opened as a game.
     */
    protected boolean isGameApp() {
        AppRuntimeBase appInfo = getApiContext().getAppInfo();
        // The checks are ordered so isValid and getMicroSchemaEntity are only called on a non-null
        // app info; a null schema entity counts as not a game.
        return appInfo != null && appInfo.isValid() && appInfo.getMicroSchemaEntity() != null
                && appInfo.getMicroSchemaEntity().getHost() == MicroSchemaEntity.Host.MICROGAME;
    }

    @Override // com.bytedance.bdp.VideoAdService
    public void openEcommerceAd(int i, String str, JSONObject jSONObject, String str2, ApiCallback apiCallback) {
        // E-commerce ads require both a game app and the GAME_ECOMMERCE flag; isGameApp runs
        // first, so the plugin is not queried for non-game apps.
        if (!(isGameApp() && isAdSupported(AdType.GAME_ECOMMERCE))) {
            apiCallback.onNotSupported();
            return;
        }
        final PageHolder miniappHost = getMiniappHost();
        if (miniappHost != null) {
            // The caller's type i is used only when the host config's ecommerceAdType equals 1;
            // otherwise type 1 is sent. For example config 0 with i = 2 opens type 1, while config
            // 1 with i = 2 opens type 2.
            if (HostInstanceHolder.getInstance().getHostConfig().ecommerceAdType != 1) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        miniappHost.openEcommerceAd(1, str, jSONObject, str2, apiCallback);
                    }
                });
            } else {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        miniappHost.openEcommerceAd(i, str, jSONObject, str2, apiCallback);
                    }
                });
            }
        } else {
            apiCallback.onContextException();
        }
    }

    /**
     * Runs the host page's rewarded-video show with the model and callback taken from the show
     * callback when it runs.
     */
    private class ExcitingVideoShowRunnable implements Runnable {
        final ExcitingVideoShowCallback showCallback;
        final PageHolder pageHolder;

        ExcitingVideoShowRunnable(ExcitingVideoShowCallback excitingVideoShowCallback, PageHolder pageHolder) {
            this.showCallback = excitingVideoShowCallback;
            this.pageHolder = pageHolder;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.pageHolder.showRewardedVideoAd(this.showCallback.model, this.showCallback.callback);
        }
    }

    /**
     * Runs the host page's rewarded-video load with the model and callback taken from the load
     * callback when it runs.
     */
    private class ExcitingVideoLoadRunnable implements Runnable {
        final ExcitingVideoLoadCallback loadCallback;
        final PageHolder pageHolder;

        ExcitingVideoLoadRunnable(ExcitingVideoLoadCallback excitingVideoLoadCallback, PageHolder pageHolder) {
            this.loadCallback = excitingVideoLoadCallback;
            this.pageHolder = pageHolder;
        }

        @Override // java.lang.Runnable
        public void run() {
            this.pageHolder.loadRewardedVideoAd(this.loadCallback.model, this.loadCallback.callback);
        }
    }
}
