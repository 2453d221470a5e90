/*
 * Converts JSON answers into objects of one JsScopedContext, recursing into nested objects.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.he.jsbinding.JsObject;
import com.he.jsbinding.JsScopedContext;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * A JS scope an API call runs in: turns the call's JSON answer into an object of that scope.
 */
public class JsScopeHolder {
    @NonNull
    private final JsScopedContext scope;

    public JsScopeHolder(@NonNull JsScopedContext scope) {
        this.scope = scope;
    }

    @NonNull
    public JsObject toJsObject(@NonNull JSONObject json) {
        JsObject object = scope.createObject();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof JSONObject) {
                object.set(key, toJsObject((JSONObject) value));
            } else if (value != null && value != JSONObject.NULL) {
                // Other leaves, arrays included, are set as strings: 3 becomes "3" and [1,2]
                // becomes "[1,2]".
                object.set(key, String.valueOf(value));
            }
        }
        return object;
    }
}
