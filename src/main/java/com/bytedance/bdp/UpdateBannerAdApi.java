/*
 * Passes the call's parameters to the ad service as an AdModel and turns each of the service's
 * four outcomes into the API's answer.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;

import org.jetbrains.annotations.NotNull;

/**
 * updateBannerAd: applies the new style of the banner ad adUnitId through the ad service.
 */
public class UpdateBannerAdApi extends AdRequestHandler {
    public UpdateBannerAdApi(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void execute(@NotNull AdParams adParams, @NotNull ApiInvokeInfo apiInvokeInfo) {
        // The AdModel gets the whole parameter object as JSON text, so adUnitId and style travel
        // together.
        AdModel adModel = new AdModel(apiInvokeInfo.getParams().toString());
        getContext().getService(VideoAdService.class).updateBannerAd(adModel, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callbackOk();
            }

            @Override
            public void onFailure(int errno, String errMsg, Throwable e) {
                // A service failure answers code 21301 and carries the service's errno as errCode
                // in the callback data.
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), errMsg, 21301)
                        .setCallbackResult(new SandboxJsonObject().put("errCode", errno)).build());
            }

            @Override
            public void onContextException() {
                // A context exception answers 21300, kept apart from the 21301 of a service
                // failure.
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "context exception", 21300).build());
            }

            @Override
            public void onNotSupported() {
                // When the service reports the update as unsupported, the standard not-supported
                // answer goes back.
                callbackResult(buildNotSupportedResult());
            }
        });
    }
}
