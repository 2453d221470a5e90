/*
 * Forwards script API calls, through one shared instance, to the ModuleApi service, which is
 * looked up in the plugin registry on every call.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.frontendapiinterface.ApiHandler;

/**
 * Where script API calls reach the modules the host registered (the ModuleApi service): a module
 * that handles the call gives its handler.
 */
public final class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    /** The handler of a registered module for the call; null when no module handles it. */
    @Nullable
    public ApiHandler invokeAsyncApi(String apiName, String params, int callbackId, ApiCallback2 callback) {
        ModuleApi moduleApi = PluginManager.getInstance().getService(ModuleApi.class);
        // When no ModuleApi is registered the result is null, the same as when no module handles
        // the call, so callers cannot tell the two cases apart.
        return moduleApi == null ? null : moduleApi.invokeAsyncApi(apiName, params, callbackId, callback);
    }
}
