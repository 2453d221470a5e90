/*
 * Passes every call unchanged to the subclass's invokeApi. The subclass answers with a
 * ResultFactory payload, or with buildFailureResult when no start time is known.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * Base for the API that reports when the running app started; its factory makes the
 * {"startTime": ms} payload.
 */
public abstract class AbsGetStorageInfoApi extends BaseApiHandler {
    public AbsGetStorageInfoApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        invokeApi(apiInvokeInfo);
    }

    public abstract void invokeApi(@NotNull ApiInvokeInfo apiInvokeInfo);

    /** The answer when no start time is known. */
    @NotNull
    public ApiResult buildFailureResult() {
        // Built against this API's own name, so the caller sees which API failed; the message and
        // the code are fixed.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "start time unavailable", 21100).build();
    }

    public static final class ResultFactory {
        /**
         * Stays 0 until startTime is called, so a factory built without that call answers with a
         * start time of 0.
         */
        private long startTime;

        private ResultFactory() {
        }

        @NotNull
        public static ResultFactory create() {
            return new ResultFactory();
        }

        @NotNull
        public ResultFactory startTime(long startTime) {
            // Returns the same factory, so calls chain as create().startTime(t).build().
            this.startTime = startTime;
            return this;
        }

        @NotNull
        public CallbackResult build() throws JSONException {
            return new CallbackResult().put("startTime", startTime);
        }
    }
}
