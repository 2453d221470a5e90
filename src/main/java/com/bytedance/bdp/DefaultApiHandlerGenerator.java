/*
 * Gives a request the service-API handler made for its name, but only when the request's runtime
 * is an ApiContext; a request from any other runtime gets null and no handler is made for it.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The built-in service APIs: resolves a request to the handler BdpCommonUtils.createServiceApiHandler
 * makes for its name, within the ApiContext the request came from.
 */
public class DefaultApiHandlerGenerator implements ApiInterceptor {
    @Nullable
    @Override
    public ApiErrorFactory resolve(@NotNull ApiRequestEntity apiRequestEntity) {
        AppContext runtime = apiRequestEntity.getApiRuntime();
        // The cast below needs an ApiContext, and a null runtime also fails instanceof and ends
        // here with null.
        if (!(runtime instanceof ApiContext)) {
            return null;
        }
        return BdpCommonUtils.createServiceApiHandler((ApiContext) runtime, apiRequestEntity);
    }
}
