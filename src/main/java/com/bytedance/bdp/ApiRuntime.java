/*
 * Service calls must be answered by implementers, while developer API calls get a default that
 * marks them unhandled.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult;

import org.jetbrains.annotations.NotNull;

/**
 * A runtime of service calls (ApiRequestEntity). It takes no developer API calls of its own:
 * those stay unhandled unless a subtype takes them.
 */
public interface ApiRuntime extends AppContext {
    @NotNull
    @Override
    OptionalCallbackResult handleApiInvoke(@NotNull ApiRequestEntity apiRequestEntity);

    @NotNull
    @Override
    default ApiInvokeResult getInvokeResult(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // A subtype that serves developer APIs overrides this; otherwise every such call receives
        // DEFAULT_RESULT.
        return ApiInvokeResult.DEFAULT_RESULT;
    }
}
