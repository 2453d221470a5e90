// Stand-in for the analytics SDK's AppLog: a plain event logger with no upload. It keeps the app id
// from the config, a device id made once and kept in the app's preferences, the user id and the
// header, and writes each event to the config's logger and to the Android log.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public final class AppLog {
    private static final String TAG = "AppLog";
    private static final String SDK_VERSION = "1.0.0-standin";

    private static InitConfig config;
    private static String did;
    private static String userUniqueId;
    private static final HashMap<String, Object> header = new HashMap<>();

    private AppLog() {
    }

    public static synchronized void init(Context context, InitConfig initConfig) {
        config = initConfig;
        SharedPreferences sp = context.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
        did = sp.getString("device_id", null);
        if (did == null) {
            did = UUID.randomUUID().toString();
            sp.edit().putString("device_id", did).apply();
        }
        log("init aid=" + initConfig.getAid() + " channel=" + initConfig.getChannel());
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static synchronized String getAid() {
        return config == null ? null : config.getAid();
    }

    public static synchronized String getDid() {
        return did;
    }

    public static synchronized String getUserID() {
        return userUniqueId;
    }

    public static synchronized void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    /**
     * The header is only collected. Nothing here sends or reads it, since events are only logged.
     */
    public static synchronized void setHeaderInfo(HashMap<String, Object> info) {
        if (info != null) {
            header.putAll(info);
        }
    }

    public static void onEventV3(String event, JSONObject params) {
        log("event " + event + " " + params);
    }

    public static void onEventV3(String event, Bundle params) {
        log("event " + event + " " + params);
    }

    private static void log(String msg) {
        InitConfig c = config;
        if (c != null && c.getLogger() != null) {
            c.getLogger().log(msg, null);
        }
        Log.d(TAG, msg);
    }
}
