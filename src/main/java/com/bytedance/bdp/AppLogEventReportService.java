/*
 * Forwards runtime events to the SDK's event log: plain events pass straight through, and ad
 * events are rebuilt as one JSON object logged under the tag.
 */
package com.bytedance.bdp;

import com.bytedance.pangolin.game.applog.AppLogManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event report service over the SDK's event log: events go out as they are; an ad event is sent
 * under its tag with category, label, values and the extra fields.
 */
public class AppLogEventReportService implements EventReportService {
    @Override
    public void reportEvent(String event, JSONObject params) {
        // A null params is replaced by an empty object, so the log always receives an object.
        AppLogManager.logEventJson(event, params != null ? params : new JSONObject());
    }

    @Override
    public void reportAdEvent(String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        JSONObject params = new JSONObject();
        try {
            if (extJson != null) {
                for (java.util.Iterator<String> it = extJson.keys(); it.hasNext(); ) {
                    String key = it.next();
                    params.put(key, extJson.get(key));
                }
            }
            // The fixed fields go in after the copied extras, so an extra key named category,
            // label, value or ext_value is overwritten.
            params.put("category", category);
            params.put("label", label);
            params.put("value", value);
            params.put("ext_value", extValue);
        } catch (JSONException ignored) {
        }
        // Logged even after a failed put, with whatever fields were written before it.
        AppLogManager.logEventJson(tag, params);
    }
}
