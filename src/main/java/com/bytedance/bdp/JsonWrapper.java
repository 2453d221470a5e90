/*
 * Read-only view of a JSONObject that returns values with a caller-chosen type.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

import org.json.JSONObject;

public class JsonWrapper {

    @NonNull
    private final JSONObject json;

    public JsonWrapper(@NonNull JSONObject json) {
        this.json = json;
    }

    @Nullable
    public <T> T getValue(String key) {
        Object value = json.opt(key);
        // An absent key and JSON null both give null; the cast is unchecked, so a wrong type fails
        // at the caller's assignment.
        return value == JSONObject.NULL ? null : (T) value;
    }

    public Iterator<String> keys() {
        return json.keys();
    }
}
