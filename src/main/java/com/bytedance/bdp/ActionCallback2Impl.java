/*
 * Adds the host's extras and the SDK's aid and version to each action event's params, then hands
 * the result to the event report service found through the plugin manager. notifyExtras and
 * notifyStatus fill one shared map, and every later onEvent copies it, so a value set once goes
 * out with all following events. An event's own params are copied after the extras and win on
 * equal keys.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.g3.registry.PluginManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's action events: extras the host hands in and the SDK's status (its aid and version)
 * go with every event it reports.
 */
public class ActionCallback2Impl implements ActionCallback2 {
    /**
     * A ConcurrentHashMap lets the notify calls run while onEvent iterates over it. It rejects
     * null keys and values, which is why notifyExtras filters them out and notifyStatus replaces a
     * null message with "".
     */
    private final Map<String, String> extras = new ConcurrentHashMap<>();

    @Override
    public void notifyExtras(Map<? extends String, ? extends String> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                extras.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void notifyStatus(int status, String message) {
        extras.put("sdk_aid", String.valueOf(status));
        extras.put("sdk_version", message != null ? message : "");
    }

    @Override
    public void onEvent(ActionEvent event) {
        if (event == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            if (event.params != null) {
                for (Iterator<String> keys = event.params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, event.params.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
        EventReportService service = PluginManager.getInstance().getService(EventReportService.class);
        if (service != null) {
            service.reportEvent(event.name, params);
        }
    }
}
