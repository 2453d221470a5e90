/*
 * Plain mutable holder with no checks. CacheEntryImpl fills it from preferences and writes it
 * back, so any of the three payloads may be null and the timestamp defaults to 0.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * One fetched settings answer: the context infos to send with the next request, the settings,
 * the video info, and when it was fetched.
 */
public class CacheRecord {
    /**
     * Raw text, unlike the two JSON payloads, and stored and read back unparsed.
     */
    @Nullable
    private String contextInfos;
    @Nullable
    private JSONObject videoInfo;
    @Nullable
    private JSONObject settings;
    private long timestamp;

    @Nullable
    public String getContextInfos() {
        return contextInfos;
    }

    public void setContextInfos(@Nullable String contextInfos) {
        this.contextInfos = contextInfos;
    }

    @Nullable
    public JSONObject getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(@Nullable JSONObject videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setSettings(@Nullable JSONObject settings) {
        this.settings = settings;
    }

    /** The settings; null while none were fetched. */
    @Nullable
    public JSONObject getSettingsJson() {
        return settings;
    }

    /**
     * No unit or range is checked, and getLastUpdateTime returns whatever was set here.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** When the record was fetched, in ms; 0 for a record never fetched. */
    public long getLastUpdateTime() {
        return timestamp;
    }
}
