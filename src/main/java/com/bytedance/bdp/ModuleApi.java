package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ApiHandler;

/**
 * The modules the host adds to the runtime, under BaseService: a module may take over script API
 * calls by name.
 */
public interface ModuleApi extends BaseService {
    /** The module's handler for the call; null (the default) when no module handles it. */
    @Nullable
    default ApiHandler invokeAsyncApi(String apiName, String params, int callbackId, ApiCallback2 callback) {
        return null;
    }
}
