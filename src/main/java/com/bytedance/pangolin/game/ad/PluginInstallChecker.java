/*
 * Sets up whichever ad SDK the build's ad type selects and answers whether the ad paths are
 * enabled. init guards initAdSdk so that, once it is given a non-null config, it runs at most once
 * per process. The enabled checks combine that one-time flag with the ad type, while the installed
 * checks look up the SDK classes by name.
 */
package com.bytedance.pangolin.game.ad;

import android.app.Application;
import android.text.TextUtils;

import com.bykv.vk.openvk.TTVfSdk;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangolin.game.AlralinGameConfig;
import com.bytedance.pangrowthsdk.base.AdSdkType;
import com.bytedance.pangrowthsdk.base.AdTypeUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tt.miniapphost.AppbrandContext;

public class PluginInstallChecker {
    private static final String TAG = "tma_empower_ad";

    /**
     * The open type sets up TTAdSdk and the OPPO type sets up TTVfSdk, each only when the config
     * holds its settings; any other type sets up neither. Both init callbacks are empty, so the
     * result is not observed here, and any exception is logged and swallowed.
     */
    public static void initAdSdk(AlralinGameConfig gameConfig) {
        try {

            Logger.d(TAG, "init ad ========> TTAdsdk 开始初始化==>" + AdTypeUtils.getAdType());
            Application context = AppbrandContext.getInst().getApplication();

            Logger.d(TAG, "context ==null? " + (context == null));
            if (isOpenAdType()) {

                if (gameConfig.getTtAdConfig() != null) {
                    Logger.d(TAG, "adsdk init from gamesdk");
                    TTAdSdk.init(context, gameConfig.getTtAdConfig(), new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail(int code, String msg) {
                        }
                    });
                } else {
                    Logger.d(TAG, "adsdk not init from gamesdk");
                }
                // The version is logged even when init was skipped; an exception here is caught
                // below.
                Logger.d(TAG, "TTAdSdkVersion:" + TTAdSdk.getAdManager().getSDKVersion());
            } else if (isOppoAdType()) {
                if (gameConfig.getTtVfConfig() != null) {
                    Logger.d(TAG, "oppo adsdk init from gamesdk");
                    TTVfSdk.init(context, gameConfig.getTtVfConfig(), new TTVfSdk.InitCallback() {});
                } else {
                    Logger.d(TAG, "oppo adsdk not init from gamesdk");
                }
                Logger.d(TAG, "oppo TTAdSdkVersion:" + TTVfSdk.getVfManager().getSDKVersion());
            }
            // This is only logged: an empty fallback id does not stop initialization.
            if (TextUtils.isEmpty(gameConfig.getExcitingVideoId())) {
                Logger.e(TAG, "激励视频id为空，请设置激励视频id  AlralinGameConfig.excitingVideoId");
            }
        } catch (Exception e) {
            Logger.d(TAG, "init ad ======== exception");
            e.printStackTrace();
        }
    }

    public static boolean isOpenAdType() {
        return AdTypeUtils.getAdType() == AdSdkType.OPEN;
    }

    public static boolean isOppoAdType() {
        return AdTypeUtils.getAdType() == AdSdkType.OPPO;
    }

    /**
     * Volatile so that the enabled checks, which are not synchronized, see the write made inside
     * init.
     */
    private static volatile boolean initialized;

    /** Sets up the ad SDK once; until then no ad path is enabled. */
    public static synchronized void init(AlralinGameConfig gameConfig) {
        // A null config leaves the flag false, so a later call may still initialize. The flag is
        // set even if initAdSdk caught an exception.
        if (!initialized && gameConfig != null) {
            initAdSdk(gameConfig);
            initialized = true;
        }
    }

    /** The open ad SDK is in the app. */
    public static boolean isAdSdkInstalled() {
        return isClassPresent("com.bytedance.sdk.openadsdk.TTAdSdk");
    }

    /** The VF ad plugin is in the app. */
    public static boolean isAdPluginInstalled() {
        return isClassPresent("com.bykv.vk.openvk.TTVfSdk");
    }

    /** Reward videos go through the open ad SDK. */
    public static boolean isEpAdEnabled() {
        return initialized && isOpenAdType();
    }

    /** Reward videos go through the VF ad plugin. */
    public static boolean isVfAdEnabled() {
        return initialized && isOppoAdType();
    }

    /**
     * Class.forName also initializes the class when it is found; errors other than
     * ClassNotFoundException propagate.
     */
    private static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
