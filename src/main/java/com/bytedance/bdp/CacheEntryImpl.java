/*
 * Maps a CacheRecord onto four preference keys and back. getRecord builds a fresh record from them
 * on every call, and setRecord writes all four in one editor batch. Both methods lock the same
 * instance, so through this object a read never interleaves with a write.
 */
package com.bytedance.bdp;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the settings record in a preferences file, so it outlives the process. A record that was
 * never stored reads as an empty one with time 0, which counts as stale.
 */
public class CacheEntryImpl implements CacheEntry {
    private static final String KEY_CTX_INFOS = "ctx_infos";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_VIDEO_INFO = "video_info";
    private static final String KEY_TIME = "last_update_time";

    private final SharedPreferences storage;

    public CacheEntryImpl(@NonNull SharedPreferences storage) {
        this.storage = storage;
    }

    @NonNull
    public synchronized CacheRecord getRecord() {
        CacheRecord record = new CacheRecord();
        record.setContextInfos(storage.getString(KEY_CTX_INFOS, null));
        record.setSettings(readJson(KEY_SETTINGS));
        record.setVideoInfo(readJson(KEY_VIDEO_INFO));
        record.setTimestamp(storage.getLong(KEY_TIME, 0L));
        return record;
    }

    public synchronized void setRecord(@NonNull CacheRecord record) {
        // A null field is written as null, which clears that preference key, so reading it back
        // yields null again. apply updates the in-memory preferences at once and writes to disk in
        // the background.
        storage.edit()
                .putString(KEY_CTX_INFOS, record.getContextInfos())
                .putString(KEY_SETTINGS, record.getSettingsJson() != null ? record.getSettingsJson().toString() : null)
                .putString(KEY_VIDEO_INFO, record.getVideoInfo() != null ? record.getVideoInfo().toString() : null)
                .putLong(KEY_TIME, record.getLastUpdateTime())
                .apply();
    }

    /**
     * Returns null for a missing key and for text that is not a JSON object: a stored "[1]" or "{"
     * both read as null.
     */
    private JSONObject readJson(String key) {
        String value = storage.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }
}
