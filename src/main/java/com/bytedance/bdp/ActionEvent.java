/*
 * Pairs an event name with its params; ActionCallback2Impl copies these params over its extras
 * before reporting.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

/**
 * An event of the SDK's actions: its name and params.
 */
public class ActionEvent {
    public final String name;
    public final JSONObject params;

    public ActionEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }
}
