/*
 * Checks the invocation's "name" parameter before any handler logic runs. handleApi parses it into
 * a NameArgument and reports a missing or mistyped value through callbackError; otherwise it
 * passes the parsed argument to the subclass's handleParsed. A nested builder assembles a callback
 * result that carries a load task id.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ApiHandler extends BaseApiHandler {
    public ApiHandler(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    public abstract void handleParsed(@NotNull NameArgument arg, @NotNull ApiInvokeInfo apiInvokeInfo);

    /**
     * Final, so every subclass gets the same check; the return after callbackError keeps
     * handleParsed from running when name was not set.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        NameArgument arg = new NameArgument(apiInvokeInfo);
        if (arg.error != null) {
            callbackError(arg.error);
            return;
        }
        handleParsed(arg, apiInvokeInfo);
    }

    /**
     * Its constructor records a failure in error instead of throwing, and leaves name null in that
     * case.
     */
    public final class NameArgument {

        @Nullable
        private ApiResult error;

        @NotNull
        public final String name;

        public NameArgument(@NotNull ApiInvokeInfo info) {
            String apiName = info.getApiName();
            String key = "name";
            Object value = info.getParam(key, String.class);
            if (value instanceof String) {
                this.name = (String) value;
            } else {
                // A value that is present but not a String, such as 42, yields a type error naming
                // "String"; an absent value yields a missing-parameter error.
                if (value == null) {
                    this.error = ApiErrorFactory.INSTANCE.buildParamMissing(apiName, key);
                } else {
                    this.error = ApiErrorFactory.INSTANCE.buildParamTypeError(apiName, key, "String");
                }
                this.name = null;
            }
        }
    }

    public static final class LoadTaskParamsBuilder {
        @Nullable
        private Integer loadTaskId;

        private LoadTaskParamsBuilder() {
        }

        @NotNull
        public static LoadTaskParamsBuilder create() {
            return new LoadTaskParamsBuilder();
        }

        @NotNull
        public LoadTaskParamsBuilder setLoadTaskId(@Nullable Integer loadTaskId) {
            this.loadTaskId = loadTaskId;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult result = new CallbackResult();
            // The key is put even when setLoadTaskId was never called, in which case its value is
            // null.
            result.put("loadTaskId", loadTaskId);
            return result;
        }
    }
}
