/*
 * Builds one JSON event per report with the service, category, metric and extra, and hands it to
 * the app log under the service's name. reportStatus first wraps a bare status code into a
 * category object. The reportEvent and reportMonitor overloads are plain aliases that lead to the
 * same two paths. Nothing is kept between calls.
 */
package com.tt.miniapphost.report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.pangolin.game.applog.AppLogManager;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitor reports of the runtime (start errors, loads, edits): each goes to the app log as an
 * event named after its service, carrying the category (or status), metric and extra parts.
 */
public final class ReportUtils {
    private static final String TAG = "ReportUtils";

    private ReportUtils() {
    }

    public static void report(@NonNull String service, @Nullable JSONObject category, @Nullable JSONObject metric,
                              @Nullable JSONObject extra) {
        JSONObject event = new JSONObject();
        try {
            event.put("service", service);
            // JSONObject.put with a null value removes the key, so a null category, metric or
            // extra is simply absent from the event rather than written as null.
            event.put("category", category);
            event.put("metric", metric);
            event.put("extra", extra);
        } catch (JSONException e) {
            // A failed put is only logged; the event still goes out below with whatever keys were
            // added before the failure.
            AppBrandLogger.e(TAG, e);
        }
        // The service name is used as the event name, and the same name also sits inside the
        // event.
        AppLogManager.logEventJson(service, event);
    }

    public static void reportEvent(@NonNull String service, @Nullable JSONObject category, @Nullable JSONObject metric,
                                   @Nullable JSONObject extra) {
        report(service, category, metric, extra);
    }

    /** A report whose category is only a status code. */
    public static void reportStatus(@NonNull String service, int status, @Nullable JSONObject extra) {
        JSONObject category = new JSONObject();
        try {
            // For example status 2 with service "x" sends {"service":"x","category":{"status":2}},
            // plus extra when it is not null; metric is always absent here.
            category.put("status", status);
        } catch (JSONException e) {
            AppBrandLogger.e(TAG, e);
        }
        report(service, category, null, extra);
    }

    public static void reportEvent(@NonNull String service, int status, @Nullable JSONObject extra) {
        reportStatus(service, status, extra);
    }

    public static void reportMonitor(@NonNull String service, int status, @Nullable JSONObject extra) {
        reportStatus(service, status, extra);
    }
}
