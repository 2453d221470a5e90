/*
 * Builds a settings request URL from app and device details. Builder takes app id, name, version
 * code, plugin version and device id from the launch params of the given app info, and the SDK
 * version code from its user info. It fixes the platform to "Android" and takes model and brand
 * from Build; build copies all of this into a new instance. toString appends each known query
 * parameter in a fixed order, lets matching extraParams entries override them, and appends
 * leftover extras last.
 */
package com.bytedance.bdp;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class SettingsUrlBuilder {
    private String baseUrl;
    private String callerName;
    private String appId;
    private String appName;
    private String versionCode;
    private String devicePlatform;
    private String deviceType;
    private String deviceBrand;
    private String deviceId;
    private int bdpVersionCode;
    private String pluginVersion;
    private Map<String, String> extraParams;
    private String ctxInfos;

    private SettingsUrlBuilder() {
    }

    public static class Builder {
        /**
         * Default endpoint and caller name; no setter changes them, so every built URL starts from
         * this base.
         */
        private String baseUrl = "https://settings.example/service/settings/v3/";
        private String callerName = "iron_man";
        private String appId;
        private String appName;
        private String versionCode;
        private String devicePlatform;
        /**
         * Model and brand come from the running device's Build constants and are set even when
         * appInfo is null.
         */
        private String deviceType = Build.MODEL;
        private String deviceBrand = Build.BRAND;
        private String deviceId;
        private int bdpVersionCode;
        private String pluginVersion;
        private Map<String, String> extraParams;
        private String ctxInfos;

        public Builder(MiniAppInfoProvider2 appInfo) {
            // With null appInfo only the defaults remain. The app fields and device id stay null
            // and bdpVersionCode stays 0. devicePlatform also stays null, so device_platform is
            // left out of the URL.
            if (appInfo == null) return;

            // 开放能力为插件化版本号
            pluginVersion = ((AppConfig2) appInfo.getLaunchParams()).getPluginVersion();
            // Each getter re-fetches getLaunchParams and casts it, so launch params that are not
            // an AppConfig2 throw ClassCastException here.
            appId = ((AppConfig2) appInfo.getLaunchParams()).getAppId();
            appName = ((AppConfig2) appInfo.getLaunchParams()).getAppName();
            versionCode = ((AppConfig2) appInfo.getLaunchParams()).getVersionCode();
            // 对应渠道号
            ((AppConfig2) appInfo.getLaunchParams()).getChannel();
            devicePlatform = "Android";
            // did
            deviceId = ((AppConfig2) appInfo.getLaunchParams()).getDeviceId();
            // 版本号
            bdpVersionCode = appInfo.getUserInfo().getSdkVersionCode();
        }

        public Builder setCtxInfos(String ctxInfos) {
            this.ctxInfos = ctxInfos;
            return this;
        }

        /**
         * The map is kept by reference and is not copied here; toString works on its own copy, so
         * later changes to the map still show in the next URL.
         */
        public Builder setExtraParams(Map<String, String> extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public SettingsUrlBuilder build() {
            SettingsUrlBuilder bdpUrlBuilder = new SettingsUrlBuilder();
            bdpUrlBuilder.baseUrl = baseUrl;
            bdpUrlBuilder.callerName = callerName;
            bdpUrlBuilder.appId = appId;
            bdpUrlBuilder.appName = appName;
            bdpUrlBuilder.versionCode = versionCode;
            bdpUrlBuilder.devicePlatform = devicePlatform;
            bdpUrlBuilder.deviceType = deviceType;
            bdpUrlBuilder.deviceBrand = deviceBrand;
            bdpUrlBuilder.deviceId = deviceId;
            bdpUrlBuilder.bdpVersionCode = bdpVersionCode;
            bdpUrlBuilder.pluginVersion = pluginVersion;
            bdpUrlBuilder.ctxInfos = ctxInfos;
            bdpUrlBuilder.extraParams = extraParams;
            return bdpUrlBuilder;
        }
    }

    /**
     * Values go into the URL percent-encoded; first selects "?" rather than "&".
     */
    private void appendParam(StringBuilder urlBuilder, String paramName, String paramValue,
                             Map<String, String> unusedParam, boolean first) {
        // An override is appended even when empty. For example, extraParams {app_name: ""} still
        // yields &app_name= with nothing after it.
        if (TextUtils.isEmpty(paramValue) && (unusedParam == null || !unusedParam.containsKey(paramName))) {
            return;//除非在unusedParam中，否则不许传入空值
        }
        // The override replaces the built value and is removed from the map, so the leftover loop
        // does not append it a second time.
        if (unusedParam != null && unusedParam.containsKey(paramName)) {
            paramValue = unusedParam.get(paramName);
            unusedParam.remove(paramName);
        }
        urlBuilder.append(first ? "?" : "&");
        urlBuilder.append(paramName);
        urlBuilder.append("=");
        urlBuilder.append(Uri.encode(paramValue));
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        // Removals happen on this copy, so extraParams itself is left untouched and repeated calls
        // give the same result.
        Map<String, String> unusedParam = new HashMap<>();
        if (extraParams != null) {
            unusedParam.putAll(extraParams);
        }
        // callerName always holds its non-empty default, so caller_name is always appended and
        // supplies the "?".
        appendParam(urlBuilder, "caller_name", callerName, unusedParam, true);
        appendParam(urlBuilder, "app_id", appId, unusedParam, false);
        appendParam(urlBuilder, "app_name", appName, unusedParam, false);
        appendParam(urlBuilder, "version_code", versionCode, unusedParam, false);
        appendParam(urlBuilder, "device_platform", devicePlatform, unusedParam, false);
        appendParam(urlBuilder, "device_type", deviceType, unusedParam, false);
        appendParam(urlBuilder, "device_brand", deviceBrand, unusedParam, false);
        appendParam(urlBuilder, "device_id", deviceId, unusedParam, false);
        // "" plus an int is never empty, so bdp_version_code always appears, as bdp_version_code=0
        // when appInfo was null.
        appendParam(urlBuilder, "bdp_version_code", "" + bdpVersionCode, unusedParam, false);
        appendParam(urlBuilder, "plugin_version", pluginVersion, unusedParam, false);
        appendParam(urlBuilder, "ctx_infos", ctxInfos, unusedParam, false);
        // Leftover extras follow in HashMap iteration order, which is unspecified, and with
        // unusedParam null an empty leftover is skipped. For example, extras {app_id: "a1", foo:
        // "x y"} put app_id=a1 in app_id's usual slot and end the URL with &foo=x%20y.
        for (Map.Entry<String, String> entry : unusedParam.entrySet()) {
            appendParam(urlBuilder, entry.getKey(), entry.getValue(), null, false);
        }
        return urlBuilder.toString();
    }
}
