/*
 * Builds a small JSON header carrying the event log's device id for callers that attach it to
 * their requests.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the analytics header (the ids AppLog holds) for the runtime.
 */
public final class AppLogHelper {
    private AppLogHelper() {
    }

    /** The header with "device_id"; null while AppLog has no device id yet. */
    @Nullable
    public static JSONObject getHeader() {
        String did = AppLog.getDid();
        // Until a device id exists the caller gets null rather than a header without it.
        if (did == null) {
            return null;
        }
        JSONObject header = new JSONObject();
        try {
            header.put("device_id", did);
        } catch (JSONException e) {
            return null;
        }
        return header;
    }
}
