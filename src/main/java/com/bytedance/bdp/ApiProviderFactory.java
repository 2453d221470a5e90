/*
 * Turns an API request into a service API handler, but only when the runtime is an ApiContext; any
 * other runtime, including null, resolves to null.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.Nullable;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

public final class ApiProviderFactory implements EntityResolver {

    ApiProviderFactory() {

    }

    @Override
    @Nullable
    public ApiErrorFactory resolve(@Nullable ApiRuntime runtime, @Nullable ApiRequestEntity requestEntity) {
        return runtime instanceof ApiContext ? BdpCommonUtils.createServiceApiHandler((ApiContext) runtime, requestEntity) : null;
    }
}
