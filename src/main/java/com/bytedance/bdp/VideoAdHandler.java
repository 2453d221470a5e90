/*
 * Handles a video ad request. It builds an AdModel from the invocation's parameter JSON and
 * attaches an event callback that forwards each ad state change to the app as an
 * "onVideoAdStateChange" event. It then asks VideoAdService to request the ad and maps the outcome
 * to the API result: success notifies success, and a context exception fails with code 21300. A
 * failure gives code 21301 with the service's errCode in data, and lack of support gives a
 * not-supported result.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.callback.EventCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class VideoAdHandler extends VideoAdBase
{
    public VideoAdHandler( @NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity entity)
    {
        super(runtime, entity);
    }

    @Override
    public void execute(@NotNull VideoAdBase.VideoAdParams params, @NotNull final ApiInvokeInfo info) {
        // The whole parameter JSON is handed to the model as a string, so the parsed VideoAdParams
        // are not used here.
        AdModel adModel = new AdModel(info.getParamJson().toString());

        adModel.setEventCallback(new EventCallback() {
            @Override
            public void onEvent(String eventName, String state, JSONObject event) {
                // The runtime is taken from info at each event, and the callback's first argument
                // is stored in the payload as the ad unit id.
                SandboxAppApiRuntime apiRuntime = info.getAppContext();
                AccelerometerChangeEvent payload = AdStateEventBuilder.create()
                                                    .setAdUnitId(eventName)
                                                    .setState(state)
                                                    .setData(event)
                                                    .build();
                apiRuntime.dispatchEvent(ApiInvokeInfo.ApiInvokeInfoHelper.event.create(getAppContext(), "onVideoAdStateChange", payload).build());
            }
        });

        getContextService().getService(VideoAdService.class).requestAd(adModel, new ApiCallback() {
            @Override
            public void onContextException() {
                String apiName = getApiName();
                String msg = String.format("context exception");
                // Fixed message and code 21300, separate from the service failures below.
                fail(ApiResult.ApiResultBuilder.ApiResultFactory.error(apiName, msg, 21300).build());
            }

            @Override
            public void onFailure(int errCode,
                    String msg,
                    Throwable throwable) {
                String apiName = getApiName();
                // errCode goes into data so the caller can see the service's own code beside the
                // fixed code 21301.
                SandboxJsonObject data = new SandboxJsonObject().put("errCode", errCode);
                // A null service message becomes the text "null" rather than an empty message.
                String msg2 = String.format("%s", msg);
                fail(ApiResult.ApiResultBuilder.ApiResultFactory.error(apiName, msg2, 21301).setData(data).build());
            }

            @Override
            public void onNotSupported() {
                // Error info with code 1003 is recorded on the model before the call fails.
                adModel.setErrorInfo(1003, "feature is not supported in app");
                fail(buildNotSupportedResult());
            }

            @Override
            public void onSuccess(Object result) {
                notifySuccess();
            }
        });
    }


}
