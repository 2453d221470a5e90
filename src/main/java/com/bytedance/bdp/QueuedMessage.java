/*
 * Holds one message waiting to be handled: its type, JSON payload and callback, stamped with the
 * wall-clock creation time in milliseconds.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class QueuedMessage {
    public byte type;
    public JSONObject data;
    public MessageCallback handler;
    public long timestamp;

    public QueuedMessage(byte type, @NonNull JSONObject data, MessageCallback handler) {
        this.type = type;
        this.data = data;
        this.handler = handler;
        this.timestamp = System.currentTimeMillis();
    }
}
