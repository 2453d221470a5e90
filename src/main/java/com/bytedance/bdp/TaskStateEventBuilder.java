/*
 * The private constructor leaves create as the only entry point. Each setter writes one key and
 * returns the builder for chaining, and build wraps the JSON in EventData.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the payload of a download task's state event: the task id, its state and the state's
 * data.
 */
public final class TaskStateEventBuilder {
    private final JSONObject json = new JSONObject();

    private TaskStateEventBuilder() {
    }

    @NonNull
    public static TaskStateEventBuilder create() {
        return new TaskStateEventBuilder();
    }

    @NonNull
    public TaskStateEventBuilder setId(@Nullable String id) {
        return put("id", id);
    }

    @NonNull
    public TaskStateEventBuilder setState(@Nullable String state) {
        return put("state", state);
    }

    @NonNull
    public TaskStateEventBuilder setData(@Nullable JSONObject data) {
        return put("data", data);
    }

    @NonNull
    public EventData build() {
        return new EventData(json);
    }

    /**
     * JSONObject.put with a null value removes the key, so a null id, state or data leaves that
     * field out of the payload.
     */
    private TaskStateEventBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // the key is never null
        }
        return this;
    }
}
