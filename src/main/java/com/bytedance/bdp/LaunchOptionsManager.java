/*
 * Holds the current launch config, its path and the list of app launch options, and indexes each
 * option by its appId. updateLaunchConfig stores the config and path, then passes the config's
 * targetList array to setAppLaunchOptions. That method replaces the list and rebuilds the index
 * only when the new array's text differs from the stored one.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchOptionsManager {
    private static final String TAG = "_MG_Data.options";
    private volatile JSONObject launchConfig;
    private volatile String path;
    //给客户端的启动参数
    private volatile JSONArray appLaunchOptions;
    private Map<String, JSONObject> optionsByAppId = new ConcurrentHashMap<String, JSONObject>();

    public LaunchOptionsManager() {
    }

    public JSONArray getAppLaunchOptions() {
        return appLaunchOptions;
    }

    public JSONObject getLaunchOption(String appId) {
        JSONObject result = optionsByAppId.get(appId);
        if (result == null) {
            // Unknown ids get a fresh empty object rather than null. Changes made to that object
            // are not stored in the map.
            return new JSONObject();
        } else {
            return result;
        }
    }

    public void setAppLaunchOptions(JSONArray appLaunchOptions) {
        if (appLaunchOptions == null) {
            AppBrandLogger.warn(TAG, "initLaunchOptions null appLaunchOptions. ");
        } else if (String.valueOf(appLaunchOptions).equals(String.valueOf(this.appLaunchOptions))) {
            AppBrandLogger.info(TAG, "initLaunchOptions needn't update: " + appLaunchOptions);
        } else {
            this.appLaunchOptions = appLaunchOptions;
            optionsByAppId.clear();
            if (appLaunchOptions.length() == 0) {
                AppBrandLogger.info(TAG, "initLaunchOptions clear appLaunchOptions. ");
            } else {
                for (int i = 0; i < appLaunchOptions.length(); i++) {
                    JSONObject launchOption = appLaunchOptions.optJSONObject(i);
                    // Entries that are not objects, or whose appId is missing or empty, are
                    // skipped. A repeated appId keeps the later entry.
                    if (launchOption != null && !TextUtils.isEmpty(launchOption.optString("appId"))) {
                        optionsByAppId.put(launchOption.optString("appId"), launchOption);
                    }
                }
                AppBrandLogger.info(TAG, "initLaunchOptions updated appLaunchOptions: " + this.appLaunchOptions);
            }

        }
    }

    public void updateLaunchConfig(JSONObject config, String path) {
        // A null config leaves config, path and options unchanged. A config without targetList
        // passes null on, which only logs a warning.
        if (config == null) {
            return;
        }
        this.path = path;
        launchConfig = config;
        setAppLaunchOptions(launchConfig.optJSONArray("targetList"));
    }

    public JSONObject getLaunchConfig() {
        return launchConfig;
    }

    public String getPath() {
        return path;
    }
}
