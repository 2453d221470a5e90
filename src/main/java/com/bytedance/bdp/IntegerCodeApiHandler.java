/*
 * Base for APIs that take an optional integer delta and answer with a code. handleApi parses a
 * DeltaParams and calls the subclass's handleParams, while ResultBuilder packs a code into a
 * CallbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class IntegerCodeApiHandler extends BaseApiHandler {
    public IntegerCodeApiHandler(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        DeltaParams params = new DeltaParams(apiInvokeInfo);

        if (params.error != null) {
            callbackResult(params.error);
            return;
        }

        handleParams(params, apiInvokeInfo);
    }

    public abstract void handleParams(@NotNull DeltaParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class DeltaParams {
        @NotNull
        public final Integer delta;
        @Nullable
        private ApiResult error;

        /**
         * A missing or non-Integer delta falls back to 1 and no error is stored, so handleApi
         * always goes on to handleParams.
         */
        public DeltaParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();

            Object ___delta = apiInvokeInfo.getParam("delta", Integer.class);
            if (___delta instanceof Integer) {
                this.delta = (Integer) ___delta;
            } else {
                this.delta = 1;
            }
        }
    }

    /**
     * Static, so a result can be built without a handler instance. The private constructor makes
     * create() the only way to start one.
     */
    public static final class ResultBuilder {
        @NotNull
        private Integer code;

        private ResultBuilder() {

        }

        @NotNull
        public static ResultBuilder create() {
            return new ResultBuilder();
        }

        @NotNull
        public ResultBuilder setCode(@NotNull Integer code) {
            this.code = code;
            return this;
        }

        /**
         * Call setCode first: the code field starts unassigned, so otherwise null is passed as the
         * "code" value.
         */
        @NotNull
        public CallbackResult toResult() {
            CallbackResult result = new CallbackResult();
            result.put("code", code);
            return result;
        }
    }
}
