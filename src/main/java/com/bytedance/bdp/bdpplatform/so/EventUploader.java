/*
 * Builds small JSON payloads with a status and an optional detail, then forwards them to the
 * EventListener configured on AppbrandManager. When no listener is configured the event is dropped
 * without error. A JSONException while filling the payload is only logged, and the event is still
 * sent with whatever keys were already set.
 */
package com.bytedance.bdp.bdpplatform.so;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.g.EventListener;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class EventUploader {

    public static void reportStatus(String event, String status) {
        JSONObject params = new JSONObject();
        try {
            params.put("status", status);
        } catch (JSONException e) {
            AppBrandLogger.error("EventUploadUtils", e);
        }

        reportEvent(event, params);
    }

    public static void reportStatusWithDetail(String event, String status, String detail) {
        JSONObject params = new JSONObject();
        try {
            params.put("status", status);
            params.put("detail", detail);
        } catch (JSONException e) {
            AppBrandLogger.error("EventUploadUtils", e);
        }

        reportEvent(event, params);
    }

    public static void reportEvent(String event, JSONObject params) {
        EventListener eventListener = AppbrandManager.getInstance().getConfig().getEventListener();
        if (eventListener != null) {
            eventListener.onEvent(event, params);
        }
    }
}
