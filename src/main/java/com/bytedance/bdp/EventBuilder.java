/*
 * Collects the parameters of one named analytics event in a JSONObject. send or flush hands them
 * to the EventReportService registered with PluginManager. The schema-aware constructor pre-fills
 * the launch context fields, and put and append add further keys and return the same builder for
 * chaining. Nothing is reported when the event name is null or empty.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.bytedance.bdp.bdpplatform.f.DebugLog;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {

  private JSONObject params = new JSONObject();
  private String eventName;

  public void send() {
    if (!TextUtils.isEmpty(eventName)) {
      PluginManager.getInstance().getService(EventReportService.class).reportEvent(eventName, params);
    }
  }

  public EventBuilder(String event) {
    eventName = event;
  }

  public EventBuilder(String event, MicroSchemaEntity schemaInfo) {
    eventName = event;
    if (schemaInfo != null) {
      fillBaseParams(schemaInfo);
    }
  }

  private void fillBaseParams(@NonNull MicroSchemaEntity schemaInfo) {
    try {
      params.put("mp_id", schemaInfo.getAppId());
      params.put("tech_type", schemaInfo.getTechType());
      params.put("scene", schemaInfo.getScene());
      params.put("launch_from", schemaInfo.getLaunchFrom());
      if (schemaInfo.getParamForSpecial() != null) {
        params.put("_param_for_special", schemaInfo.getParamForSpecial().getName());
      }
    } catch (Exception e) {
      DebugLog.logInfo("BdpPlatformEvent", e.getMessage());
    }
  }

  public EventBuilder put(String key, Object value) {
    // Null keys and null values are skipped silently rather than stored or thrown, so chained
    // calls keep working. A repeated key overwrites its earlier value.
    if (key == null || value == null) {
      return this;
    }
    try {
      params.put(key, value);
    } catch (JSONException e) {
      AppBrandLogger.logStackTrace(5, "BdpPlatformEvent", e.getStackTrace());
    }
    return this;
  }

  public EventBuilder append(String key, Object value) {
    return put(key, value);
  }

  public void flush() {
    send();
  }
}
