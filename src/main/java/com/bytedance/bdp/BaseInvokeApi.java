/*
 * Validates the streamType parameter before any subclass work runs. handleApi builds a
 * StreamParams, reports its recorded error through callbackResult if there is one, and otherwise
 * passes the parsed params to onInvoke, so subclasses only ever see streamType 1 or 2.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseInvokeApi extends BaseApiHandler {

    public BaseInvokeApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        StreamParams streamParams = new StreamParams(apiInvokeInfo);
        ApiResult error = streamParams.error;
        // Exactly one path runs, so onInvoke never sees an invalid streamType.
        if (error != null) {
            callbackResult(error);
        } else {
            onInvoke(streamParams, apiInvokeInfo);
        }
    }


    /**
     * Reached only when validation passed, so streamParams.streamType is 1 or 2 here.
     */
    public abstract void onInvoke(@NotNull StreamParams streamParams, @NotNull ApiInvokeInfo info);



    public final class StreamParams {
        @NotNull public final Integer streamType;

        @Nullable
        private ApiResult error;

        public StreamParams(@NotNull ApiInvokeInfo value) {
            String apiName = value.getApiName();
            Integer streamType;
            // A null result is reported as missing, and any other non-Integer as a type mismatch.
            Object streamTypeVal = value.getParam("streamType", Integer.class);
            if (streamTypeVal instanceof Integer) {
                streamType = (Integer)streamTypeVal;
            } else {
                streamType = null;
                error = streamTypeVal == null ? ApiErrorFactory.INSTANCE.paramMissing(apiName, "streamType") : ApiErrorFactory.INSTANCE.paramTypeMismatch(apiName, "streamType", "Integer");
            }
            this.streamType = streamType;

            // Runs after the type check, so a missing or mistyped value ends with paramInvalid,
            // replacing the error set above; e.g. 3 gives paramInvalid, while 2 leaves error null.
            boolean valid = streamType != null && (streamType.equals(1) || streamType.equals(2));
            if (!valid) {
                this.error = ApiErrorFactory.INSTANCE.paramInvalid(apiName, "streamType");
            }
        }
    }
}
