/*
 * handleApiInvoke is the single final entry: it stores the invoke info, runs onBeforeInvoke and
 * handleApi, and always reports the call HANDLED, since the real answer is sent later through
 * callbackResult. The make- and build- helpers turn data or a throwable into ApiResults; only
 * makeOkResult(CallbackResult) also sends the result.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the developer API handlers that answer later: handleApi starts the work, and the
 * answer goes back through callbackResult (or one of the other answer helpers) when it is
 * ready. A throw out of handleApi is answered as an internal error.
 */
public abstract class BaseApiHandler extends ApiErrorFactory2 {
    public BaseApiHandler(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @NotNull
    @Override
    public final ApiInvokeResult handleApiInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // Stored before anything else runs, so it is already set even when onBeforeInvoke throws.
        setInvokeInfo(apiInvokeInfo);
        try {
            onBeforeInvoke(apiInvokeInfo);
            handleApi(apiInvokeInfo);
        } catch (Throwable throwable) {
            callbackResult(buildErrorResult(throwable));
        }
        return ApiInvokeResult.HANDLED;
    }

    /** Starts the work of one call. */
    public abstract void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) throws Exception;

    /** Answers the call with success and data (the result is returned too). */
    @NotNull
    public ApiResult makeOkResult(@Nullable CallbackResult data) {
        ApiResult result = buildOkResult(data);
        callbackResult(result);
        return result;
    }

    /**
     * Unlike the CallbackResult overload, this only builds the result and leaves sending it to the
     * caller.
     */
    @NotNull
    public ApiResult makeOkResult(@Nullable SandboxJsonObject data) {
        return buildOkResult(data);
    }

    @NotNull
    public ApiResult makeSuccessResult(@Nullable CallbackResult data) {
        return buildOkResult(data);
    }

    @NotNull
    public ApiResult makeErrorResult(@NotNull Throwable throwable) {
        return buildErrorResult(throwable);
    }

    @NotNull
    public ApiResult buildError(@NotNull Throwable throwable) {
        return buildErrorResult(throwable);
    }
}
