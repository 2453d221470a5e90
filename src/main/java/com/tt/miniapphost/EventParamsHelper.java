/*
 * Fills event JSON with an app's identity and source. fromAppInfo writes into the caller's object
 * from loaded info, and fromSchema builds a new object from a launch schema. Both write through
 * put, which turns null values into empty strings and swallows JSON errors.
 */
package com.tt.miniapphost;

import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The common parameters of the runtime's events about an app (its id, where it was opened from),
 * read from its info or its schema.
 */
public final class EventParamsHelper {
    private EventParamsHelper() {
    }

    /** Adds the app's parameters to {@code params} (a new object when null) and returns it. */
    public static JSONObject fromAppInfo(@Nullable JSONObject params, @Nullable AppInfoEntity appInfo) {
        // The caller's object is changed in place and returned, so keys it already has with these
        // names are overwritten.
        JSONObject result = params != null ? params : new JSONObject();
        if (appInfo != null) {
            put(result, "mp_id", appInfo.appId);
            put(result, "mp_name", appInfo.appName);
            put(result, "launch_from", appInfo.launchFrom);
            put(result, "scene", appInfo.scene);
            put(result, "location", appInfo.location);
            put(result, "_param_for_special", appInfo.isGame() ? "micro_game" : "micro_app");
        }
        return result;
    }

    public static JSONObject fromSchema(@Nullable MicroSchemaEntity schema) {
        JSONObject result = new JSONObject();
        if (schema != null) {
            put(result, "mp_id", schema.getAppId());
            put(result, "launch_from", schema.getLaunchFrom());
            put(result, "scene", schema.getScene());
            Map<String, Object> log = schema.getLogMap();
            // Without a log map, location is left out rather than written as empty.
            if (log != null) {
                put(result, "location", log.get("location"));
            }
        }
        return result;
    }

    private static void put(JSONObject json, String key, @Nullable Object value) {
        try {
            // Writing "" keeps every key present; JSONObject.put with a null value would remove
            // the key instead.
            json.put(key, value == null ? "" : value);
        } catch (JSONException ignored) {
        }
    }
}
