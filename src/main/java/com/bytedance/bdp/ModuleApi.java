package com.bytedance.bdp;

import com.tt.frontendapiinterface.ApiHandler;

/**
 * The host's modules, under BaseService: a module may answer script API calls of its own.
 */
public interface ModuleApi extends BaseService {

    /** The module's handler of the call; null when no module answers the API. */
    default ApiHandler invokeAsyncApi(String apiName, String params, int callbackId, ApiCallback2 callback) {
        return null;
    }
}
