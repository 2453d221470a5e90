/*
 * invoke is final: it parses the call into a Param and hands both to the subclass's handleApi,
 * whose returned result answers the call. The two builders make the failure results, read
 * permission denied (21101) and native exception (21105). CallbackParamBuilder wraps a stat object
 * under "stat" for the success data.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Base of stat and statSync: reads "path", answers at once.
 */
public abstract class BaseStatApiHandler extends BaseUiApi {
    public BaseStatApiHandler(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @NotNull
    public abstract ApiResult handleApi(@NotNull Param params, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final ApiResult invoke(@NotNull ApiInvokeInfo invokeInfo) {
        return handleApi(new Param(invokeInfo), invokeInfo);
    }

    /** suffix carries its own leading space, or is "". */
    @NotNull
    public ApiResult buildReadPermissionDenied(@NotNull String api, @NotNull String suffix) {
        // The message names the api argument, but the result carries this handler's name; for
        // example, api "stat" with suffix " /a/b" gives "permission denied, stat /a/b".
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),
                String.format("permission denied, %s%s", api, suffix), 21101).build();
    }

    @NotNull
    public ApiResult buildStatsFail(@NotNull String stack) {
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),
                String.format("native exception stack: %s", stack), 21105).build();
    }

    /** path is null when missing or not a string. */
    public final class Param {
        @Nullable
        public final String path;

        /**
         * As an inner class, a Param can only be made through a handler instance, and it keeps a
         * reference to that handler.
         */
        public Param(@NotNull ApiInvokeInfo invokeInfo) {
            Object value = invokeInfo.getParam("path", String.class);
            // getParam is asked for a String, yet the result is checked again, so any other value
            // ends up null.
            path = value instanceof String ? (String) value : null;
        }
    }

    public static final class CallbackParamBuilder {
        private JSONObject stat;

        private CallbackParamBuilder() {
        }

        @NotNull
        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        @NotNull
        public CallbackParamBuilder stat(@Nullable JSONObject stat) {
            this.stat = stat;
            return this;
        }

        @NotNull
        public SandboxJsonObject build() {
            return new SandboxJsonObject().put("stat", stat);
        }
    }
}
