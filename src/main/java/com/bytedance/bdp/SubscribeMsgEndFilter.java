/*
 * Closes the array filter chain by returning its input as is and ignoring params; the constructor
 * only links the next filter.
 */
package com.bytedance.bdp;

import android.util.ArrayMap;

import androidx.annotation.Nullable;

import org.json.JSONArray;

/**
 * The last filter of the subscribe-message chain: the templates that get here are the ones to ask
 * the user about, and pass unchanged.
 */
public class SubscribeMsgEndFilter<T> extends ArrayFilterChain {

    public SubscribeMsgEndFilter(@Nullable Object callback, @Nullable ArrayFilterChain next) {
        setNext(next);
    }

    @Override
    JSONArray filter(JSONArray input, ArrayMap<String, String> params) {
        // Returns the same array object, not a copy.
        return input;
    }
}
