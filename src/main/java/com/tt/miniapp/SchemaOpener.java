/*
 * Opens a mini app from a schema string for the host, optionally reporting malformed schemas
 * first, and delegates preloading to PreloadManager2. openApp records the caller's extras and
 * callback in two static maps keyed by the schema, so other code can fetch them later with
 * getExtraParams and getCallback and drop them with removeExtraParams and removeCallback. It then
 * returns null if the framework is not initialised, otherwise passes the schema and any Bundle
 * stored under "key_extras" to openAppbrand. A successful open returns a handler; a failed one
 * reports status -101 through the callback and returns null.
 */
package com.tt.miniapp;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.bdp.ActionCallback2;
import com.bytedance.bdp.ApiCallback4;
import com.bytedance.bdp.BaseRequestHandler;
import com.bytedance.bdp.BaseUcModule;
import com.bytedance.bdp.ConfigKey;
import com.bytedance.bdp.ConfigSettings;
import com.bytedance.bdp.ErrorReporter;
import com.bytedance.bdp.ExtraParams;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.StatusResult;
import com.bytedance.bdp.appbase.base.log.BdpLog;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.manager.PreloadManager2;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.AppbrandSupport;
import com.tt.miniapphost.HostCallback;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.tt.miniapphost.entity.PreloadInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SchemaOpener extends BaseUcModule {

    /**
     * Shared by every instance; ConcurrentHashMap rejects null keys and values, which is why each
     * access first checks for null. A second open with the same schema replaces the earlier entry.
     */
    private static Map<String, ExtraParams> schemaParams = new ConcurrentHashMap<>();
    private static Map<String, ApiCallback4> schemaCallbacks = new ConcurrentHashMap<>();

    @Override
    public String[] getTechTypes() {
        return new String[]{"", "1", "2", "6"};
    }

    @Override
    public BaseRequestHandler openApp(String schema, ExtraParams extras, ApiCallback4 apiCallback2) {
        // Entries are stored before the init check, so they stay in the maps even when this call
        // returns null; only the remove methods clear them.
        if (schema != null && extras != null) {
            schemaParams.put(schema, extras);
        }
        if (schema != null && apiCallback2 !=null){
            schemaCallbacks.put(schema, apiCallback2);
        }

        // The schema check and its event run only when this config switch is on; otherwise invalid
        // schemas go straight on to the open attempt.
        if(ConfigSettings.isEnabled(AppbrandContext.getInstance().getContext(), false, ConfigKey.BDP_AGGRESSIVE_LOG_REPORT, ConfigKey.AggressiveLogReport.ENABLE_SCHEMA_ASSERT_REPORT)){
            // check schema and log event
            boolean isSchemaOk = MicroSchemaEntity.isValidSchema(schema);
            if(!isSchemaOk) {
                HashMap<String, String> schemaInfoMap = new HashMap<>();
                schemaInfoMap.put("schema", schema == null ? "" : schema);
                MicroSchemaEntity schemaEntity = MicroSchemaEntity.parseFromSchema(schema);

                HashMap extraMap  = new HashMap<>();
                // Stays "empty" when the schema cannot be parsed or its scene is empty.
                String scene = "empty";
                if (schemaEntity != null) {
                    String bdp_launch_from = null; String bdp_loacation = null;
                    if (schemaEntity.getLogMap() != null) {
                        bdp_launch_from = (String) schemaEntity.getLogMap().get("launch_from");
                        bdp_loacation = (String) schemaEntity.getLogMap().get("location");
                    }
                    // The log map's launch_from wins; the extra map is a fallback, e.g. log map
                    // {location=feed} plus extra map {launch_from=search} gives
                    // bdp_launch_from=search and bdp_location=feed.
                    if (TextUtils.isEmpty(bdp_launch_from) && schemaEntity.getExtraMap() != null) {
                        bdp_launch_from = (String) schemaEntity.getExtraMap().get("launch_from");
                    }
                    extraMap.put("bdp_launch_from", TextUtils.isEmpty(bdp_launch_from)? "empty" : bdp_launch_from);
                    extraMap.put("bdp_location", TextUtils.isEmpty(bdp_loacation) ? "empty" : bdp_loacation);
                    String schemaScene = schemaEntity.getScene();
                    if(!TextUtils.isEmpty(schemaScene)){
                        scene = schemaScene;
                    }
                } else {
                    extraMap.put("bdp_launch_from", "empty");
                    extraMap.put("bdp_location", "empty");
                }
                extraMap.put("bdp_scene", scene);
                PluginManager.getInstance().getService(ActionCallback2.class).notifyExtras(extraMap);
                PluginManager.getInstance().getService(ErrorReporter.class).logEvent("schema_assert", schemaInfoMap);
            }
        }

        if(!AppbrandSupport.inst().isAppbrandInit()) {
            // appbrand not initialized yet: hand over to the host and stop here
            HostDependManager.getInstance().handleAppbrandNotInit(new HostCallback() {});
            return null;
        }

        // A value under "key_extras" that is not a Bundle makes the cast below throw
        // ClassCastException.
        Object extrasObj = extras != null && extras.containsKey("key_extras") ? extras.get("key_extras") : null;
        Bundle extraInfos = null;
        if (null != extrasObj) {
            extraInfos = (Bundle) extrasObj;
        }

        if(AppbrandSupport.inst().getImpl().openAppbrand(schema, extraInfos)) {
            BaseRequestHandler requestHandler;
            // Its onComplete only writes a log line.
            requestHandler = new BaseRequestHandler() {
                @Override
                public void onComplete() {
                    BdpLog.info("MiniApp", "host closing miniapp");
                }
            };
            return requestHandler;
        }
        // The stored callback stays in schemaCallbacks after this failure report.
        if (null != apiCallback2){
            apiCallback2.setListener(new StatusResult(-101, "open miniapp fail schema:" + schema, null));
        }
        return null;
    }

    @Override
    public void preloadApps(@Nullable List<PreloadInfo> preloadEntities, @Nullable Map<String, String> eventParams,
            @Nullable MiniAppPreloadListCheckListener listener) {
        PreloadManager2.checkPreloadList(preloadEntities, eventParams, listener, null);
    }

    @Nullable public static ApiCallback4 getCallback(String schema){
        if (schema == null){
            return null;
        }
        return schemaCallbacks.get(schema);
    }

    @Nullable public static ExtraParams getExtraParams(String schema){
        if (schema == null){
            return null;
        }
        return schemaParams.get(schema);
    }

    public static void removeCallback(String schema){
        if (schema == null){
            return;
        }
        schemaCallbacks.remove(schema);
    }

    public static void removeExtraParams(String schema){
        if (schema == null){
            return;
        }
        schemaParams.remove(schema);
    }
}
