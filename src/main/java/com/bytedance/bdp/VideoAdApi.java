/*
 * Asynchronous API that builds an AdModel from the call's parameter JSON and passes it to the
 * app's VideoAdService. Ad state changes reported by the model are dispatched again through the
 * API runtime as "onVideoAdStateChange" calls. The service's callback decides the reply to this
 * call.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.callback.EventCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public class VideoAdApi extends AsyncApiBase {
    public VideoAdApi(@NotNull SandboxAppApiRuntime sandboxAppApiRuntime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(sandboxAppApiRuntime, apiInfoEntity);
    }

    @Override
    public void handleInvoke(@NotNull AsyncApiBase.ParamParser paramParser, @NotNull final ApiInvokeInfo info) {
        final AdModel adModel = new AdModel(info.getParamJson().toString());
        // Each event carries the ad unit id, state and data, and it is handled as a new API
        // invocation rather than as an answer to this call.
        adModel.setEventCallback(new EventCallback() {
            @Override
            public void onEvent(String adUnitId, String state, JSONObject data) {
                SandboxAppApiRuntime runtime = info.getApiRuntime();
                AccelerometerChangeEvent event = AdStateEventBuilder.create().setAdUnitId(adUnitId).setState(state).setData(data).build();
                runtime.handleApiInvoke(ApiInvokeInfo.Builder.Companion.create(VideoAdApi.this.getApiRuntime(), "onVideoAdStateChange", event).build());
            }
        });
        getAppContext().getService(VideoAdService.class).handleVideoAd(adModel, new ApiCallback() {
            @Override
            public void onNotSupported() {
                // The error info is stored on the model before the not-supported reply is sent.
                adModel.setErrorInfo(1003, "feature is not supported in app");
                callbackResult(buildNotSupportedResult());
            }

            @Override
            public void onSuccess(Object data) {
                callbackOk();
            }

            @Override
            public void onFailure(int code, String failMsg, Throwable e) {
                // Uses code 21301 and puts the service's code under errCode. failMsg is formatted
                // with %s, so a null message reads "null".
                callbackResult(ApiResult.Builder.Companion.create(getApiName(), String.format("%s", failMsg), 21301).extraInfo(
                        new SandboxJsonObject().put("errCode", code)).build());
            }

            @Override
            public void onContextException() {
                // Uses code 21300 with a fixed message.
                callbackResult(ApiResult.Builder.Companion.create(getApiName(), String.format("context exception"), 21300).build());
            }
        });
    }
}
