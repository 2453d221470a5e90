package com.bytedance.bdp;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Receives the outcome of a callback, keyed by its integer callback ID.
 */
public interface ResultCallback7 {

    /**
     * Notify callback result.
     * @param callbackId callback ID.
     * @param callbackResult callback result, may be null.
     */
    void onResult(int callbackId, @Nullable JSONObject callbackResult);
}
