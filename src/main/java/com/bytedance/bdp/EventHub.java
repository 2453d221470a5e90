/*
 * Forwards each dispatched event to at most one log listener, held in a static field; setting a
 * new listener replaces the old one.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Where the runtime's reported events pass: one listener (the feedback's event log) may hear
 * them as they are sent.
 */
public final class EventHub {
    @Nullable
    private static volatile EventLogListener logListener;

    private EventHub() {
    }

    public static void setLogListener(@Nullable EventLogListener listener) {
        logListener = listener;
    }

    /** An event is being sent. */
    public static void dispatch(String event, @Nullable JSONObject params) {
        // Reading the volatile field once into a local means a listener cleared between the check
        // and the call is still called, not null.
        EventLogListener listener = logListener;
        if (listener != null) {
            // Null params become an empty object, so the listener always gets a non-null object.
            listener.onEvent(event, params != null ? params : new JSONObject());
        }
    }
}
