/*
 * An app kind is picked by tech type. openApp starts one from a schema and reports its status to
 * the listener, and preloadApps takes preload entries together with a map of schemas.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.PreloadInfo;

import java.util.List;
import java.util.Map;

/**
 * A kind of app the platform opens (mini app, mini game, card ...), chosen by the schema's tech
 * type.
 */
public interface BdpApp {
    /** The tech types served, sorted in natural order. */
    String[] getTechTypes();

    BaseRequestHandler openApp(String schema, ExtraParams extraParams, ApiCallback4 statusListener);

    void preloadApps(List<PreloadInfo> preloadInfos, Map<String, String> techTypeSchemas, MiniAppPreloadListCheckListener listener);
}
