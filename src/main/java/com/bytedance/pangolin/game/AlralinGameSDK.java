/*
 * Exposes the SDK's static entry points, and init must come first. It validates the config, raises
 * logging to verbose in debug mode, copies the settings into SdkConfigStore, starts AppLogManager,
 * and finally builds a HostConfig to initialise AppbrandManager. Event and header calls pass
 * straight to AppLogManager, and user info goes to EPUserInfoManager. Mini-program opening,
 * preloading and cleanup go to AppbrandHelper, with openFromSchema gated on AppLog and an ad
 * component being present.
 */
package com.bytedance.pangolin.game;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.HostConfig;
import com.bytedance.bdp.bdpplatform.f.AppbrandHelper;
import com.bytedance.bdp.bdpplatform.so.InstallStatusCallback;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangolin.game.ad.PluginInstallChecker;
import com.bytedance.pangolin.game.appbrand.AppbrandInstallHelper;
import com.bytedance.pangolin.game.applog.AppLogManager;
import com.bytedance.pangolin.game.appbrand.AppbrandProvider;
import com.bytedance.pangolin.game.luckycat.GameAccountProvider;
import com.bytedance.pangolin.game.user.EPUserInfoManager;
import com.bytedance.pangolin.game.user.UserInfo;
import com.bytedance.pangrowthsdk.base.AssertUtils;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * SDK 对外提供的API
 */
public class AlralinGameSDK {

    /**
     * Keeps a caller-supplied id when it is non-empty. Otherwise it asks AppLog for its device id
     * if AppLog is installed, and falls back to an empty string. For example, null with AppLog
     * installed yields AppLog.getDid(), and null without AppLog yields an empty string.
     */
    public static String amendDeviceId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        if (AppLogManager.isAppLogInstalled()) {
            return AppLog.getDid();
        }
        return "";
    }

    public static void exitMiniProcess() {
        AppbrandHelper.cleanAppbrandData();
    }

    /**
     * 初始化SDK
     *
     * @param application         application
     * @param alralinGameConfig alralinGameConfig
     */
    public static void init(Application application, AlralinGameConfig alralinGameConfig) {
        // Validation runs before anything is stored. The later order matters too:
        // AppLogManager.init precedes initAppbrandSDk, whose device-id fallback may read from
        // AppLog.
        check(alralinGameConfig);
        openDebug(alralinGameConfig);
        // The login service is taken from the config and passed separately; this same instance is
        // stored and later wrapped by GameAccountProvider.
        saveConfig(alralinGameConfig, alralinGameConfig.getLoginService(), application);
        AppLogManager.init(alralinGameConfig);
        initAppbrandSDk(application, alralinGameConfig, alralinGameConfig.getLoginService());
    }

    public static void header(HashMap<String, Object> headerMap) {
        AppLogManager.setHeader(headerMap);
    }

    public static void onEventV3(String event, JSONObject params) {
        AppLogManager.logEventJson(event, params);
    }

    public static void onEventV3(String event, Bundle params) {
        AppLogManager.logEvent(event, params);
    }

    public static void openFromSchema(Activity context, String schema) {
        // Opens only when checkInstall passes; otherwise the call does nothing beyond the error
        // log that checkInstall writes.
        if (checkInstall()) {
            AppbrandHelper.openSchema(context, schema);
        }
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public static String getVersion() {
        return "3.3.2";
    }

    private static boolean checkInstall() {
        // True only when AppLog is ready and at least one ad path exists, either the ad SDK or the
        // ad plugin. For example, AppLog ready with the SDK absent but the plugin installed gives
        // true, while AppLog not ready gives false whatever is installed.
        boolean isInstalled = AppLogManager.isAppLogReady() && (PluginInstallChecker.isAdSdkInstalled() || PluginInstallChecker.isAdPluginInstalled());
        if (!isInstalled) {
            Logger.e("tma_empower_ad", "applog或者穿山甲未找到");
        }
        return isInstalled;
    }

    private static void initAppbrandSDk(Application application, AlralinGameConfig config, AbsLoginService absLoginService) {
        // One AppbrandProvider backs the host-info, router, monitor, file-manager and storage
        // slots of HostConfig, while GameAccountProvider wraps the login service for the network
        // slot.
        AppbrandProvider appbrandProvider = new AppbrandProvider(config.getAbsGameProvider());
        GameAccountProvider gameAccountProvider = new GameAccountProvider(absLoginService);
        // The device id passes through amendDeviceId, so an empty id in the config is replaced by
        // AppLog's id when AppLog is installed.
        HostConfig hostConfig = new HostConfig.Builder()
                .appId(config.getAppId())
                .appName(config.getAppName())
                .debug(config.isDebug())
                .hostAppName(config.getHostAppName())
                .channel(config.getChannel())
                .hideFeedbackMenu(config.isHideFeedbackMenu())
                .hideShareMenu(config.isHideShareMenu())
                .versionCode(config.getVersionCode())
                .versionName(config.getVersionName())
                .deviceId(amendDeviceId(config.getDeviceId()))
                .hostAbi(config.getHostAbi())
                .fileProviderAuthority(config.getFileProviderAuthority())
                .setHostInfo(appbrandProvider)
                .setNetwork(gameAccountProvider)
                .setRouter(appbrandProvider)
                .setMonitor(appbrandProvider)
                .setFileManager(appbrandProvider)
                .setStorage(appbrandProvider)
                .build();
        AppbrandManager.getInstance()
                .setApplication(application)
                .setConfig(hostConfig)
                .init();
    }


    /**
     * Requires appId, excitingVideoId, a login service, siteId, hostAppName, a non-zero
     * versionCode, versionName and channel. Start and end markers are logged at error level around
     * the checks.
     */
    private static void check(AlralinGameConfig config) {
        Logger.e("tma_empower", "============check start================");
        AssertUtils.assertParams(config, "alralinGameConfig can not be null");
        AssertUtils.assertHelper(TextUtils.isEmpty(config.getAppId()), "appId can not be null");
        AssertUtils.assertHelper(TextUtils.isEmpty(config.getExcitingVideoId()), "excitingVideoId can not be null");
        AssertUtils.assertParams(config.getLoginService(), "absLoginService can not be null");
        AssertUtils.assertParams(TextUtils.isEmpty(config.getSiteId()), "siteId can not be null");
        AssertUtils.assertParams(TextUtils.isEmpty(config.getHostAppName()), "hostAppName can not be null");
        AssertUtils.assertParams((config.getVersionCode() == 0), "versionCode should be set");
        AssertUtils.assertParams(TextUtils.isEmpty(config.getVersionName()), "versionName can not be null");
        AssertUtils.assertHelper(TextUtils.isEmpty(config.getChannel()), "channel can not be null");
        Logger.e("tma_empower", "=============check end==============");
    }


    private static void openDebug(AlralinGameConfig alralinGameConfig) {
        // Only ever raises the log level; a non-debug config leaves Logger at whatever level it
        // already has.
        if (alralinGameConfig.isDebug()) {
            Logger.setLogLevel(android.util.Log.VERBOSE);
        }
    }

    public static void updateUserInfo(UserInfo userInfo) {
        EPUserInfoManager.getInstance().updateUserInfo(userInfo);
    }

    public static boolean appbrandSoReady() {
        // Reports ready when the app-brand SDK is not installed at all, and otherwise only when it
        // is ready; for example, installed but not yet ready gives false.
        return !AppbrandInstallHelper.isSdkInstalled() || AppbrandInstallHelper.isSdkReady();
    }

    public static void preloadEmptyProcess() {
        // Preloading is skipped silently until the SDK is ready.
        if (AppbrandInstallHelper.isSdkReady()) {
            AppbrandHelper.preloadProcess();
        }
    }

    public static void tryDownloadSo(InstallStatusCallback installStatusCallback) {
        // A null callback returns at once, and a non-null one is only registered with
        // AppbrandInstallHelper here.
        if (installStatusCallback == null) {
            return;
        }
        AppbrandInstallHelper.registerInstallCallback(installStatusCallback);
    }

    private static void saveConfig(AlralinGameConfig alralinGameConfig, AbsLoginService absLoginService, Application application) {
        // Stores the config object itself and also copies its individual values, so the primitive
        // and String fields in the store keep their init-time values even if the config is changed
        // later.
        SdkConfigStore.INSTANCE.setApplication(application);
        SdkConfigStore.INSTANCE.setConfig(alralinGameConfig);
        SdkConfigStore.INSTANCE.setLoginService(absLoginService);
        SdkConfigStore.INSTANCE.setEnableEvent(alralinGameConfig.isEnableEvent());
        SdkConfigStore.INSTANCE.setAppId(alralinGameConfig.getAppId());
        SdkConfigStore.INSTANCE.setDebug(alralinGameConfig.isDebug());
        SdkConfigStore.INSTANCE.setExpressViewAcceptedHeight(alralinGameConfig.getExpressViewAcceptedHeight());
        SdkConfigStore.INSTANCE.setExpressViewAcceptedWidth(alralinGameConfig.getExpressViewAcceptedWidth());
        SdkConfigStore.INSTANCE.setImageAcceptedWidth(alralinGameConfig.getImageAcceptedWith());
        SdkConfigStore.INSTANCE.setImageAcceptedHeight(alralinGameConfig.getImageAcceptedHeight());
        SdkConfigStore.INSTANCE.setExcitingVideoId(alralinGameConfig.getExcitingVideoId());
        SdkConfigStore.INSTANCE.setSiteId(alralinGameConfig.getSiteId());
    }
}
