/*
 * Wraps a single JSONObject fixed at construction; every put writes into it and build hands out
 * that same object, not a copy, so later puts still show in it.
 */
package com.tt.miniapphost.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSONObject by chained puts, starting empty, from JSON text (text that does not parse
 * starts empty) or from an object (which is then changed in place).
 */
public class JsonBuilder {
    @NotNull
    private final JSONObject json;

    public JsonBuilder() {
        this.json = new JSONObject();
    }

    public JsonBuilder(@Nullable String text) {
        JSONObject parsed = null;
        if (text != null && !text.isEmpty()) {
            try {
                parsed = new JSONObject(text);
            } catch (JSONException ignored) {
                // see above
            }
        }
        // Empty, null or unparsable text all lead to an empty object, so construction never
        // throws.
        this.json = parsed != null ? parsed : new JSONObject();
    }

    public JsonBuilder(@Nullable JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /** A value JSON refuses (NaN, infinity) is left out. */
    @NotNull
    public JsonBuilder put(@NotNull String key, @Nullable Object value) {
        try {
            // A null value removes the key from the object rather than storing null.
            json.put(key, value);
        } catch (JSONException ignored) {
            // see above
        }
        return this;
    }

    @NotNull
    public JSONObject build() {
        return json;
    }
}
