/*
 * Writes the common app params straight into the caller's object. Unlike EventParamsHelper it adds
 * mp_version and sub_scene and puts values as they are, so a null field removes that key,
 * following JSONObject.put.
 */
package com.tt.miniapphost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The params every event of the runtime carries: which app, which version, and how it was opened.
 */
public final class HostEventHelper {
    private HostEventHelper() {
    }

    /** Adds the app's common params to params (nothing without an app) and returns it. */
    @NonNull
    public static JSONObject appendCommonParams(@NonNull JSONObject params, @Nullable AppInfoEntity appInfo) {
        if (appInfo == null) {
            return params;
        }
        try {
            params.put("mp_id", appInfo.appId);
            params.put("mp_name", appInfo.appName);
            params.put("mp_version", appInfo.version);
            params.put("_param_for_special", appInfo.isGame() ? "micro_game" : "micro_app");
            params.put("launch_from", appInfo.launchFrom);
            params.put("scene", appInfo.scene);
            params.put("sub_scene", appInfo.subScene);
            // An exception on one put skips the puts after it, while those before stay in the
            // object.
            params.put("location", appInfo.location);
        } catch (JSONException ignored) {
            // keys are never null
        }
        return params;
    }
}
