/*
 * Handles a banner ad API call: the invocation params become an ad model, and an event callback
 * forwards each ad state change to the runtime as an "onBannerAdStateChange" event. The video ad
 * service is then asked to load the banner. The calling thread blocks on a one-count latch until a
 * callback outcome fills the shared one-element result holder, or 30 seconds pass, and then
 * reports that result.
 */
package com.bytedance.bdp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.callback.EventCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;

public class BannerAdInvokeHandler extends BaseApiHandler {
    public BannerAdInvokeHandler(@NotNull SandboxAppApiRuntime appRuntime, @NotNull ApiInfoEntity entity) {
        super(appRuntime, entity);
    }

    @Override
    public void handleApi(@NotNull final ApiInvokeInfo invokeInfo) {
        // The params object is passed to the ad model in its string form.
        final AdModel adModel = new AdModel(invokeInfo.getParams().toString());
        adModel.setEventCallback(new EventCallback() {
            @Override
            public void onEvent(String adUnitId, String type, JSONObject data) {
                ApiInvokeInfo apiInvokeInfo = ApiInvokeInfo.ApiInvokeInfoHelper.ApiInvokeInfoFactory.create(
                        getAppRuntime(),
                        "onBannerAdStateChange",
                        AdUnitBuilder.create().setAdUnitId(adUnitId).setState(type).setData(data).build()
                ).build();
                invokeInfo.getRuntime().sendEvent(apiInvokeInfo);
            }
        });

        // Whichever callback method runs first releases the waiting thread, since the count is 1.
        final CountDownLatch latch = new CountDownLatch(1);

        // A one-element array lets the anonymous callback store a result, because captured locals
        // must be effectively final.
        final ApiResult[] resultHolder = {null};

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                resultHolder[0] = makeSuccessResult(null);
                latch.countDown();
            }

            @Override
            public void onFailure(final int code, final String errMsg, Throwable throwable) {
                // Every failure is reported as 21301 with the service's message, and the service's
                // own code is passed along as errCode.
                resultHolder[0] = ApiResult.ApiResultBuilder.ApiResultFactory.create(
                                getApiName(),
                                String.format("%s", errMsg),
                                21301
                        )
                        .setCallbackResult(new SandboxJsonObject().put("errCode", code))
                        .build();
                latch.countDown();
            }

            @Override
            public void onNotSupported() {
                // The ad model is notified of failure 1003 before the unsupported result is built.
                adModel.notifyFail(1003, "feature is not supported in app");
                resultHolder[0] = buildUnsupportedResult();
                latch.countDown();
            }

            @Override
            public void onContextException() {
                resultHolder[0] = ApiResult.ApiResultBuilder.ApiResultFactory.create(
                        getApiName(),
                        String.format("context exception"),
                        21300
                ).build();
                latch.countDown();
            }
        };
        VideoAdService videoAdService = getContextService().getService(VideoAdService.class);

        videoAdService.loadBannerAd(adModel, callback);

        // Block until the ad service reports back, at most 30 seconds.
        try {
            // await returns false when 30 seconds pass without a countdown, and the result then
            // becomes a 21302 timeout.
            if (!latch.await(30, TimeUnit.SECONDS)) {
                resultHolder[0] = ApiResult.ApiResultBuilder.ApiResultFactory.create(
                        getApiName(),
                        String.format("await timeout"),
                        21302
                ).build();
            }
        } catch (InterruptedException e) {
            // An interrupted wait is reported as an error result built from the exception.
            resultHolder[0] = makeErrorResult(e);
        }

        // This is reached on every path, so the caller receives exactly one result.
        callbackResult(resultHolder[0]);
    }
}
