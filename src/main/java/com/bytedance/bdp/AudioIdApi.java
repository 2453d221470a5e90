/*
 * Validates the integer audioId argument of an API call before passing the call to a subclass.
 * handleApi builds an AudioIdParam from the invocation. A missing or wrongly typed argument
 * becomes an error result that is sent back at once. Only a valid value reaches the abstract
 * handle method, so subclasses need not check the argument themselves.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AudioIdApi extends BaseContextApi3 {

    public final class AudioIdParam {
        /**
         * Set only when parsing fails; handleApi reads it to choose between answering with it and
         * calling handle.
         */
        @Nullable
        private ApiResult error;

        @NotNull
        public final Integer audioId;

        public AudioIdParam(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object value = apiInvokeInfo.getParam("audioId", Integer.class);
            // There are three outcomes: an Integer is kept, null gives a param-null error, and any
            // other type gives a type error naming "Integer". In both error cases audioId is left
            // null.
            if (value instanceof Integer) {
                this.audioId = (Integer) value;
            } else if (value == null) {
                this.error = ApiErrorFactory2.ApiErrorFactory.createParamNullError(apiName, "audioId");
                this.audioId = null;
            } else {
                this.error = ApiErrorFactory2.ApiErrorFactory.createParamTypeError(apiName, "audioId", "Integer");
                this.audioId = null;
            }
        }
    }

    public abstract void handle(@NotNull AudioIdParam audioIdParam, @NotNull ApiInvokeInfo apiInvokeInfo);

    public AudioIdApi(@NotNull SandboxAppApiRuntime sandboxAppApiRuntime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(sandboxAppApiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        AudioIdParam audioIdParam = new AudioIdParam(apiInvokeInfo);
        ApiResult apiResult = audioIdParam.error;
        if (apiResult != null) {
            callbackResult(apiResult);
        } else {
            handle(audioIdParam, apiInvokeInfo);
        }
    }
}
