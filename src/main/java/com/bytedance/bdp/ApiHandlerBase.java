/*
 * Gives each subclass a synchronous invoke that first builds DirPathParams from the call and then
 * returns whatever handleRequestInternal produces. If parseError is set, that result is returned
 * instead. Two helpers build failure results that carry this API's name and a fixed error code.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ApiHandlerBase extends BaseUiApi {

    public ApiHandlerBase(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfo) {
        super(appContext, apiInfo);
    }

    @Override
    public final ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        DirPathParams params = new DirPathParams(apiInvokeInfo);
        if (params.parseError != null) {
            return params.parseError;
        }
        return handleRequestInternal(params, apiInvokeInfo);
    }

    public abstract ApiResult handleRequestInternal(@NotNull DirPathParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class DirPathParams {
        @Nullable
        public final String dirPath;
        @Nullable
        private ApiResult parseError;

        public DirPathParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            Object obj = apiInvokeInfo.getParam("dirPath", String.class);
            // An absent or non-String dirPath becomes null rather than an error, so
            // handleRequestInternal can receive a null dirPath.
            dirPath = obj instanceof String ? (String) obj : null;
        }
    }

    public final ApiResult buildPermissionDeniedResult(String funcName, String reason) {
        // funcName and reason are joined with no separator, so funcName "mkdir" and reason ":x"
        // give "permission denied, mkdir:x", with code 21101.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), String.format("permission denied, %s%s", funcName, reason), 21101).build();
    }

    public final ApiResult buildNativeErrorResult(String errorStack) {
        // The stack text is embedded in the message under code 21104.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), String.format("native exception stack: %s", errorStack), 21104).build();
    }

}
