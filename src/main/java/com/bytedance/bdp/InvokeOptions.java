/*
 * Wraps a call's JSON params and pulls the guid out as id. from, parse and create all build the
 * same object.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The arguments of a call handed to a JS API service (a download task's params): the params as
 * given, and the task's id, its "guid".
 */
public final class InvokeOptions {
    @NonNull
    public final JSONObject params;
    @Nullable
    public final String id;

    private InvokeOptions(@Nullable JSONObject params) {
        // A null params becomes an empty object, so params is never null, and id is then null.
        this.params = params == null ? new JSONObject() : params;
        // The null fallback makes id null when guid is absent.
        this.id = this.params.optString("guid", null);
    }

    @NonNull
    public static InvokeOptions from(@Nullable JSONObject params) {
        return new InvokeOptions(params);
    }

    @NonNull
    public static InvokeOptions parse(@Nullable JSONObject params) {
        return from(params);
    }

    @NonNull
    public static InvokeOptions create(@Nullable JSONObject params) {
        return from(params);
    }
}
