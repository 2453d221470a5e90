/*
 * Callers get a finished string and never handle the ApiResult that builds it.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

/**
 * Results of web bridge calls as the JSON text a page's web view is answered with: errMsg
 * ("api:fail reason") and errCode.
 */
public final class ApiResultUtil {
    private ApiResultUtil() {
    }

    @NonNull
    public static String buildApiResultJson(@NonNull String apiName, @Nullable String reason, int errCode) {
        // errCode is passed to the factory and also written explicitly as an "errCode" key, so the
        // JSON always carries it.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode).put("errCode", errCode)
                .build().toJson().toString();
    }

    /** A failure caused by the throwable. */
    @NonNull
    public static String buildErrorResultJson(@NonNull String apiName, @NonNull Throwable throwable, int errCode) {
        // The throwable is concatenated via toString. For example, an IOException with message "x"
        // gives "internal error java.io.IOException: x".
        return buildApiResultJson(apiName, "internal error " + throwable, errCode);
    }
}
