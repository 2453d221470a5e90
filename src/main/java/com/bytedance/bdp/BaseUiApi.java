/*
 * handleApiInvoke is final and drives every call: it records the invoke info, runs onBeforeInvoke
 * and then the subclass's invoke, and wraps the result. The makeOkResult overloads, buildSuccess
 * and defaultOkResult all return buildOkResult's result and differ only in name and data.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the developer API handlers that answer at once: invoke returns the result. A null
 * result leaves the answer to a later callbackResult; a throw is answered as an internal error.
 */
public abstract class BaseUiApi extends ApiErrorFactory2 {
    public BaseUiApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @NotNull
    @Override
    public final ApiInvokeResult handleApiInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // Set before the hook and invoke run, so both see this call's info.
        setInvokeInfo(apiInvokeInfo);
        ApiResult result;
        try {
            onBeforeInvoke(apiInvokeInfo);
            result = invoke(apiInvokeInfo);
        } catch (Throwable throwable) {
            result = buildErrorResult(throwable);
        }
        // The flag is true whether the result is a success, an error or null.
        return new ApiInvokeResult(true, result);
    }

    /** Runs one call and returns its result. */
    @Nullable
    public abstract ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) throws Exception;

    @NotNull
    public ApiResult makeOkResult() {
        return buildOkResult();
    }

    @NotNull
    public ApiResult makeOkResult(@Nullable CallbackResult data) {
        return buildOkResult(data);
    }

    @NotNull
    public ApiResult makeOkResult(@Nullable SandboxJsonObject data) {
        return buildOkResult(data);
    }

    @NotNull
    public ApiResult buildSuccess() {
        return buildOkResult();
    }

    @NotNull
    public ApiResult defaultOkResult() {
        return buildOkResult();
    }
}
