/*
 * An immutable wrapper set once in the constructor, so callers must check getJson for null before
 * reading "data" or anything under it.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The answer of a settings request: its JSON body ("data" holds "settings", "ctx_infos" and
 * "vid_info"), null when the body was not JSON.
 */
public class SettingsResult {
    @Nullable
    private final JSONObject json;

    public SettingsResult(@Nullable JSONObject json) {
        this.json = json;
    }

    @Nullable
    public JSONObject getJson() {
        return json;
    }
}
