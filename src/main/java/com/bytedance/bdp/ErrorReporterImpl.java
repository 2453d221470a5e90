/*
 * Turns the runtime's error and event reports into analytics events. Context maps become JSON
 * first. Errors also get their stack and message and go out as "mp_exception", while plain events
 * keep their own names. Everything is sent through the plugin registry's EventReportService.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Reports the runtime's errors and checks as events: an error with its place, stack and context
 * as "mp_exception", a check under its own name.
 */
public class ErrorReporterImpl implements ErrorReporter {
    @Override
    public void logError(Throwable throwable, String errorStack, Map<String, String> context) {
        AppBrandLogger.e("ErrorReporter", errorStack, throwable);
        JSONObject params = toJson(context);
        try {
            // These two keys go in after the context map, so they replace any context entry with
            // the same name.
            params.put("error_stack", errorStack);
            // A null throwable gives an empty message instead of the text "null".
            params.put("error_msg", throwable != null ? String.valueOf(throwable) : "");
        } catch (JSONException ignored) {
        }
        report("mp_exception", params);
    }

    @Override
    public void logEvent(String eventName, Map<String, String> context) {
        report(eventName, toJson(context));
    }

    private static JSONObject toJson(Map<String, String> context) {
        JSONObject params = new JSONObject();
        if (context != null) {
            for (Map.Entry<String, String> entry : context.entrySet()) {
                try {
                    // An entry whose put throws JSONException is skipped; the remaining entries
                    // are still copied.
                    params.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
        return params;
    }

    private static void report(String event, JSONObject params) {
        // Without a registered EventReportService the event is dropped silently. Errors still
        // reach the log, through logError's first step.
        EventReportService service = PluginManager.getInstance().getService(EventReportService.class);
        if (service != null) {
            service.reportEvent(event, params);
        }
    }
}
