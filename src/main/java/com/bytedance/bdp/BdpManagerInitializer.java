/*
 * Runs a one-time startup step. It reports a status event and reads the host's launch parameters.
 * When a device id is present, it sends them through the RequestExecutor service to two settings
 * endpoints and publishes under "bdp_manager_init". Every dependency comes from the PluginManager
 * service registry, so those services must be registered before init is called.
 */
package com.bytedance.bdp;

import android.app.Application;

import com.bytedance.bdp.g3.registry.PluginManager;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化和BdpManager相关的内容
 */
public class BdpManagerInitializer {
    private static boolean sInited = false;

    public static void init() {
        // Once sInited is set, later calls return at once and nothing is sent again.
        if (sInited) {
            return;
        }

        ActionCallback2 actionCallback2 = PluginManager.getInstance().getService(ActionCallback2.class);
        actionCallback2.notifyStatus(2033, "1.0");

        MiniAppInfoProvider2 miniAppInfoProvider = PluginManager.getInstance().getService(MiniAppInfoProvider2.class);
        // The cast assumes the provider's launch params are an AppConfig2; any other type throws
        // ClassCastException.
        AppConfig2 appConfig = (AppConfig2) miniAppInfoProvider.getLaunchParams();
        String deviceId = appConfig.deviceId;
        String channel = appConfig.channel;
        String appId = appConfig.appId;
        String appVersion = appConfig.appVersion;
        // Taken from versionCode, not from the updateVersionCode field.
        String updateVersionCode = appConfig.versionCode;

        Application application = PluginManager.getInstance().getService(ApplicationProvider.class).getApplication();

        // Without a device id no request is made, yet sInited is still set below, so init will not
        // retry later.
        if (deviceId != null && !deviceId.isEmpty()) {
            JSONObject params = new JSONObject();
            JSONObject categoryParams = new JSONObject();

            try {
                params.put("device_id", deviceId);
                params.put("channel", channel);
                params.put("host_aid", appId);
                params.put("app_version", appVersion);
                params.put("update_version_code", updateVersionCode);
                categoryParams.put("bdp_version_name", "1.0");
            } catch (JSONException ignored) {
            }

            PluginManager.getInstance().getService(RequestExecutor.class)
                    .execute(application, "2031", params, Arrays.asList("https://monitor.example/monitor/appmonitor/v2/settings", "https://monitor-settings.example/monitor/appmonitor/v2/settings"))
                    .publishWithDetails("bdp_manager_init", categoryParams, null, null);
        }

        sInited ^= true;
    }
}
