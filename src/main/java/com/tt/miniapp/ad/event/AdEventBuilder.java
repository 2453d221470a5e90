/*
 * A fluent builder that collects an event name and optional JSON params, then passes both to an
 * AdEventSender when send is called.
 */
package com.tt.miniapp.ad.event;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.miniapp.ad.base.AdEventSender;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventBuilder {

    private AdEventSender sender;

    private String eventName;
    private JSONObject params;

    private AdEventBuilder(@NonNull AdEventSender sender) {
        this.sender = sender;
    }

    public static AdEventBuilder of(@NonNull AdEventSender sender) {
        return new AdEventBuilder(sender);
    }

    public AdEventBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public AdEventBuilder put(String key, Object value) {
        // Null or empty keys are dropped silently so that the chain can continue.
        if (TextUtils.isEmpty(key)) {
            return this;
        }

        // Params are created on first use, so if put is never called, send passes null params.
        if (this.params == null) {
            this.params = new JSONObject();
        }

        try {
            this.params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public void send() {
        // Without a name nothing is sent, so setEventName must be called before send.
        if (!TextUtils.isEmpty(eventName)) {
            sender.sendEvent(eventName, params);
        }
    }

}
