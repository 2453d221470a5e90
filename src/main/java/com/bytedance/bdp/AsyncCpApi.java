/*
 * Base for context APIs that take an optional string parameter named extraData: handleApi wraps
 * each invocation in a RequestArgs, answers at once with that object's result entity when one is
 * set, and otherwise passes the parsed arguments on to the subclass's handleWithParams.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AsyncCpApi extends BaseContextApi3 {

    public AsyncCpApi(@NotNull SandboxAppApiRuntime appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    public final class RequestArgs {
        @Nullable
        private ApiResult requestEntity;

        @Nullable
        public final String extraData;

        public RequestArgs(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            Object extraData = apiInvokeInfo.getParam("extraData", String.class);
            // An absent or non-String value gives null rather than an error, so extraData stays
            // optional.
            this.extraData = extraData instanceof String ? (String) extraData : null;
        }
    }

    public abstract void handleWithParams(@NotNull RequestArgs requestArgs, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        RequestArgs request = new RequestArgs(apiInvokeInfo);
        // A set entity is sent back as the call's result and the subclass is not called.
        if (request.requestEntity != null) {
            callbackResult(request.requestEntity);
            return;
        }
        handleWithParams(request, apiInvokeInfo);
    }

}
