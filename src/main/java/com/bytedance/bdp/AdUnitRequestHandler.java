/*
 * Checks the adUnitId parameter of an API call before the call reaches a subclass. handleApi
 * builds AdParams from the invocation. If adUnitId is absent or not a String, it sends the stored
 * error result and stops. Otherwise it passes both the params and the invocation to
 * handleAdRequest. The style and adIntervals parameters are looked up but do not affect whether
 * the call goes ahead.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AdUnitRequestHandler extends BaseApiHandler {

    public AdUnitRequestHandler(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfo) {
        super(appContext, apiInfo);
    }

    /**
     * Declared final so that every subclass gets the adUnitId check first; handleAdRequest never
     * runs once an error result has been sent.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        AdParams params = new AdParams(apiInvokeInfo);
        if (params.adUnitError != null) {
            sendResult(params.adUnitError);
            return;
        }
        handleAdRequest(params, apiInvokeInfo);
    }

    public abstract void handleAdRequest(@NotNull AdParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class AdParams {
        @Nullable
        private ApiResult adUnitError;

        public AdParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String func = apiInvokeInfo.getApiName();
            // Only adUnitId is validated; the parsed values themselves are not kept
            Object adUnitIdValue = apiInvokeInfo.getParam("adUnitId", String.class);
            if (adUnitIdValue instanceof String) {
                String adUnitId = (String) adUnitIdValue;
            } else {
                // A null value means the parameter was absent and gives a missing-parameter error;
                // any other non-String value gives a type error that names String as the expected
                // type.
                adUnitError = adUnitIdValue == null
                        ? ApiErrorFactory.INSTANCE.buildParamMissing(func, "adUnitId")
                        : ApiErrorFactory.INSTANCE.buildParamTypeError(func, "adUnitId", "String");
            }
            Object styleValue = apiInvokeInfo.getParam("style", JSONObject.class);
            if (styleValue instanceof JSONObject) {
                JSONObject style = (JSONObject) styleValue;
            }
            Object adIntervalsValue = apiInvokeInfo.getParam("adIntervals", Integer.class);
            if (adIntervalsValue instanceof Integer) {
                Integer adIntervals = (Integer) adIntervalsValue;
            }
        }
    }

}
