/*
 * Builds and sends one event per call through EventBuilder2.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Reports how a task ended, as the event of the task's name: the state ("success", "fail",
 * "cancel"), why, how long it ran in ms, its extra fields and its params.
 */
final class TaskEventReporter {
    private TaskEventReporter() {
    }

    static void report(String name, String state, String reason, long duration, @Nullable JSONObject extra,
                       @Nullable JSONObject params) {
        // The params object goes under a single key, while the fields of extra are merged in at
        // the top level beside result_type, error_msg and duration.
        new EventBuilder2(name)
                .put("result_type", state)
                .put("error_msg", reason)
                .put("duration", duration)
                .put("params", params)
                .merge(extra)
                .send();
    }
}
