/*
 * Supplies launch parameters by copying host values from the AppbrandManager singleton's config
 * into a new AppConfig2, which getLaunchParams returns.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.AppbrandConfig;
import com.bytedance.bdp.bdpplatform.AppbrandManager;

public class AppInfoProvider2 implements MiniAppInfoProvider2 {
    @Override
    public Tag getLaunchParams() {
        AppbrandConfig appbrandConfig = AppbrandManager.getInstance().getConfig();
        AppConfig2 appConfig = new AppConfig2();
        // The device id comes from the manager rather than the config. versionCode and
        // updateVersionCode are both the config's version code as a decimal string, so 120 becomes
        // "120".
        appConfig.deviceId = AppbrandManager.getInstance().resolveDeviceId();
        appConfig.appId = appbrandConfig.getAppId();
        appConfig.appName = appbrandConfig.getAppName();
        appConfig.channel = appbrandConfig.getChannel();
        appConfig.pluginVersion = "";
        appConfig.versionCode = String.valueOf(appbrandConfig.getVersionCode());
        appConfig.versionName = appbrandConfig.getVersionName();
        appConfig.updateVersionCode = String.valueOf(appbrandConfig.getVersionCode());
        appConfig.installId = "";
        appConfig.userId = "";
        appConfig.sessionId = "";
        appConfig.hostAbi = appbrandConfig.getHostAbi();
        return appConfig;
    }

    @Override
    public BdpSdkInfo getUserInfo() {
        // A new BdpSdkInfo is returned without any field being set on it here.
        BdpSdkInfo bdpHostInfo = new BdpSdkInfo();

        return bdpHostInfo;
    }
}
