/*
 * One callback for each reported event, with its name and parameters.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

/**
 * Hears each event the runtime reports, with its parameters.
 */
public interface EventLogListener {
    void onEvent(String event, JSONObject params);
}
