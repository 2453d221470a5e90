/*
 * Reports a script error twice under one event name, mp_js_error. It goes out as an analytics
 * event, and also to the host's ErrorReporter service when the plugin manager provides one. Both
 * get the same keys.
 */
package com.tt.miniapp.util;

import com.bytedance.bdp.EventBuilder2;
import com.bytedance.bdp.g3.registry.PluginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the errors of the running app's script: as an analytics event, and to the host's error
 * reporter when one is registered.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /** message is the error's text, type its kind (e.g. "unCaughtScriptError"). */
    public void report(String message, String type) {
        // The analytics event is always sent; the service call below only adds to it.
        new EventBuilder2("mp_js_error").put("error_type", type).put("error_msg", message).send();
        // Looked up on each report, so a service registered later is picked up.
        com.bytedance.bdp.ErrorReporter reporter = PluginManager.getInstance().getService(com.bytedance.bdp.ErrorReporter.class);
        if (reporter != null) {
            Map<String, String> context = new HashMap<>();
            context.put("error_type", type);
            context.put("error_msg", message);
            reporter.logEvent("mp_js_error", context);
        }
    }

    /** An error the app reported itself (with its stack, extra text and source) goes out like a script error. */
    public void report(com.bytedance.bdp.AppListProvider.ReportData data) {
        // The same as the two-argument report, but also carrying the stack, extend and source
        // fields.
        new EventBuilder2("mp_js_error").put("error_type", data.errorType).put("error_msg", data.message)
                .put("error_stack", data.stack).put("extend", data.extend).put("source", data.source).send();
        com.bytedance.bdp.ErrorReporter reporter = PluginManager.getInstance().getService(com.bytedance.bdp.ErrorReporter.class);
        if (reporter != null) {
            Map<String, String> context = new HashMap<>();
            // Keys match the event's so both sinks carry the same fields.
            context.put("error_type", data.errorType);
            context.put("error_msg", data.message);
            context.put("error_stack", data.stack);
            context.put("extend", data.extend);
            context.put("source", data.source);
            reporter.logEvent("mp_js_error", context);
        }
    }
}
