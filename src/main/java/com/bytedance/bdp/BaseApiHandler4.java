/*
 * handleApi is final: it stores the request, runs onBeforeInvoke and handleInvoke, and returns
 * OptionalCallbackResult.enabled, leaving the answer to callbackResult. The remaining methods are
 * shorthands that each build one kind of ApiResult (success with optional JSON data, an
 * internal-error failure with a reason, a permission or authorization denial) and send it through
 * callbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Base of the service API handlers that answer later: handleInvoke starts the work and the
 * answer goes back through the request's callback. A throw out of handleInvoke is answered as an
 * internal error.
 */
public abstract class BaseApiHandler4 extends ApiErrorFactory {
    public BaseApiHandler4(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @NotNull
    @Override
    public final OptionalCallbackResult handleApi(@NotNull ApiRequestEntity apiRequestEntity) {
        // Stored before onBeforeInvoke runs, so the request is set even if that hook throws.
        setRequest(apiRequestEntity);
        try {
            onBeforeInvoke(apiRequestEntity);
            handleInvoke(apiRequestEntity);
        } catch (Throwable throwable) {
            callbackResult(toErrorResult(throwable));
        }
        return OptionalCallbackResult.enabled;
    }

    /** Starts the work of one call. */
    public abstract void handleInvoke(@NotNull ApiRequestEntity apiRequestEntity) throws Exception;

    @NotNull
    private ApiResult okResult(@Nullable JSONObject data) {
        // Builds a success result named after this API, with data as its response data;
        // callbackSuccess passes null for an answer without data.
        return com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory
                .create(apiName(), (CallbackResult) null).responseData(data).build();
    }

    public void callbackData(@Nullable SandboxJsonObject data) {
        // A null SandboxJsonObject is answered as a plain success rather than failing on toJson.
        callbackResult(okResult(data == null ? null : data.toJson()));
    }

    public void callbackData(@Nullable CallbackResult data) {
        callbackResult(okResult(data == null ? null : data.toJson()));
    }

    public void callbackSuccess() {
        callbackResult(okResult(null));
    }

    public void callbackOk() {
        callbackSuccess();
    }

    public void callbackFail(@Nullable String reason) {
        // Every failure given a reason here carries ApiErrorFactory2's INTERNAL_ERROR code,
        // whatever the reason text says.
        callbackResult(com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory
                .create(apiName(), reason, ApiErrorFactory2.INTERNAL_ERROR).build());
    }

    public void callbackPermissionDenied() {
        callbackResult(createPermissionDeniedResult());
    }

    /**
     * A null result is dropped without sending anything; the three methods below send whatever
     * they are given.
     */
    public void callbackData(@Nullable ApiResult result) { if (result != null) callbackResult(result); }
    public void sendCallback(@NotNull ApiResult result) { callbackResult(result); }
    public void finish(@NotNull ApiResult result) { callbackResult(result); }
    public void callbackError(@NotNull ApiResult result) { callbackResult(result); }

    /** The user refused the app a permission the API needs (errNo 10200). */
    public void callbackAuthDenied() {
        callbackResult(com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory
                .create(apiName(), "auth deny", 10200).build());
    }

    /** The system refused a permission the API needs (errNo 10201). */
    public void callbackSystemAuthDenied() {
        callbackResult(com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory
                .create(apiName(), "system auth deny", 10201).build());
    }
}
