/*
 * Thin wrapper over one JSONObject that is never null. Both constructors end with a live object,
 * and toJson hands out that same object, so an edit made through either side shows in both.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payload fields of an API result, built up with put and read as JSON.
 */
public final class CallbackResult {
    @NotNull
    private final JSONObject json;

    public CallbackResult() {
        this(null);
    }

    /** Wraps the given object itself (an empty one when null). */
    public CallbackResult(@Nullable JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    /** Returns this for chaining; a value JSON refuses (NaN, infinity) is left out. */
    @NotNull
    public CallbackResult put(@NotNull String key, @Nullable Object value) {
        try {
            // In org.json a null value removes the key instead of storing it, so put("a", null)
            // leaves "a" absent.
            json.put(key, value);
        } catch (JSONException ignored) {
            // see above
        }
        return this;
    }

    @NotNull
    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
