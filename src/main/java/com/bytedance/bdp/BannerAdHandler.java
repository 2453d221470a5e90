/*
 * Handles a banner ad request by building an ad model from the invocation parameters and asking
 * the video ad service to load it. State changes that the model reports are forwarded to the app
 * context as onBannerAdStateChange events carrying the ad unit id, state and data. The outcome of
 * the load ends the API call: success notifies success, while failure, a context exception and an
 * unsupported feature each finish with an error or default result.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.callback.EventCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class BannerAdHandler extends AdUnitRequestHandler {

    public BannerAdHandler(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfo) {
        super(appContext, apiInfo);
    }

    @Override
    public void handleAdRequest(
            @NotNull AdParams adParams,
            @NotNull final ApiInvokeInfo invokeInfo) {
        final AdModel adModel = new AdModel(invokeInfo.getParams().toString());
        // The event callback is set before loadAd is called, so the model already has a listener
        // when the load starts.
        adModel.setEventCallback(new EventCallback() {
            @Override
            public void onEvent(String adId, String event, JSONObject data) {
                ContextDataProvider eventData = AdUnitBuilder.create().setAdUnitId(adId)
                        .setState(event).setData(data).build();
                invokeInfo.getAppContext().dispatchEvent(
                        ApiInvokeInfo.Builder.Factory.createEvent(getAppContext(),
                                "onBannerAdStateChange", eventData).build()
                );
            }
        });
        getContextService().getService(VideoAdService.class).loadAd(adModel, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                notifySuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, Throwable tr) {
                // Load failures finish with code 21301, and the service's own error code is kept
                // as errCode in the callback result.
                finish(ApiResult.ApiResultBuilder.ApiResultFactory.error(getApiName(), String.format("%s", errorMsg), 21301)
                        .setCallbackResult(
                                new CallbackResult().put("errCode", errorCode))
                        .build());
            }

            @Override
            public void onContextException() {
                finish(ApiResult.ApiResultBuilder.ApiResultFactory.error(getApiName(), String.format("context exception"), 21300).build());
            }

            @Override
            public void onNotSupported() {
                // The model itself is told of failure 1003 before the call finishes with the
                // default result.
                adModel.notifyFail(1003, "feature is not supported in app");
                finish(buildDefaultResult());
            }
        });
    }
}
