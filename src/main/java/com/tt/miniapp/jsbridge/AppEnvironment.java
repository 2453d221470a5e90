/*
 * Keeps the host's description as one JSON object behind a volatile static field. setEnvironment
 * replaces it whole, and the other methods only read it. Each getter and check reads the current
 * object at call time, so a later setEnvironment changes their answers at once. A null description
 * resets to the empty default.
 */
package com.tt.miniapp.jsbridge;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tt.miniapphost.AppBrandLogger;

/**
 * The host environment the running app sees: the host's feature, plugin and package lists, the
 * JS APIs it blocks, the host events it sends, and whether leaving a game asks first. The host
 * describes it once (setEnvironment); before that every list is empty, no API is blocked and no
 * host event is supported.
 */
public final class AppEnvironment {
    private static volatile JSONObject environment = new JSONObject();

    private AppEnvironment() {
    }

    /**
     * Keys: "features", "plugins", "packages", "blocked_apis", "host_events" (arrays),
     * "exit_confirm" and "phone_tip_simplified" (booleans).
     */
    public static void setEnvironment(@Nullable JSONObject env) {
        environment = env != null ? env : new JSONObject();
    }

    private static JSONArray list(String key) {
        // A missing key, or a value that is not an array, gives a new empty array, so callers
        // never get null.
        JSONArray array = environment.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    private static boolean contains(String key, String value) {
        JSONArray array = list(key);
        for (int i = 0; i < array.length(); i++) {
            // Each entry is read as a string and matched exactly, with case. Example: with
            // blocked_apis ["login"], isAllowed("login") is false and isAllowed("Login") is true;
            // a null name is never allowed.
            if (array.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static JSONArray getFeatureList() {
        return list("features");
    }

    public static JSONArray getPluginList() {
        return list("plugins");
    }

    public static JSONArray getPackageList() {
        return list("packages");
    }

    /** A JS API is allowed unless the host blocks it. */
    public static boolean isAllowed(@Nullable String apiName) {
        return apiName != null && !contains("blocked_apis", apiName);
    }

    public static boolean isHostEventSupported(@Nullable String eventName) {
        return eventName != null && contains("host_events", eventName);
    }

    public static boolean needExitConfirm() {
        return environment.optBoolean("exit_confirm", false);
    }

    public static boolean isPhoneTipSimplified() {
        return environment.optBoolean("phone_tip_simplified", false);
    }

    /** Notes a host method the app called. */
    public static void notifyHostMethod(@Nullable String method) {
        // Only logs; nothing is stored.
        AppBrandLogger.i("AppEnvironment", "host method called", method);
    }
}
