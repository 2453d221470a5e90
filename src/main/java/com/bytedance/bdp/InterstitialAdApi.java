/*
 * Shows an interstitial ad and returns the outcome synchronously. An AdModel is built from the
 * invocation's parameters. Its event callback forwards each ad state change as an
 * onInterstitialAdStateChange invocation on the runtime that made the call. The calling thread
 * then blocks on a one-count latch until the ad service reports back through one of its four
 * callbacks, each of which maps to an ApiResult. If no callback arrives within 30 seconds, a
 * timeout failure is returned instead.
 */
package com.bytedance.bdp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.callback.EventCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public class InterstitialAdApi extends BaseAdAction {

  public InterstitialAdApi(
          @NotNull SandboxAppApiRuntime apiRuntime,
          @NotNull ApiInfoEntity apiInfoEntity) {
    super(apiRuntime, apiInfoEntity);
  }

  @Override
  public ApiResult handleAdAction(@NotNull AdParams adParams, @NotNull final ApiInvokeInfo invokeInfo) {
    // The model is built from the string form of the invocation's JSON parameters.
    final AdModel adModel = new AdModel(invokeInfo.getParams().toString());
    adModel.setEventCallback(new EventCallback() {
      @Override
      public void onEvent(final String event, String action, JSONObject extend) {
        // The state invocation is built for this API's context but dispatched through the runtime
        // of the original call.
        SandboxAppApiRuntime fromSandboxAppApiRuntime = invokeInfo.getApiRuntime();
        SandboxAppApiRuntime toSandboxAppApiRuntime = InterstitialAdApi.this.getContext();
        ApiInvokeInfo callbackInvokeInfo = ApiInvokeInfo.ApiInvokeInfoHelper.Companion.create(toSandboxAppApiRuntime, "onInterstitialAdStateChange",
            AdStateBuilder.create()
                .setAdUnitId(event)
                .setState(action)
                .setData(extend)
                .build()
        ).build();
        fromSandboxAppApiRuntime.handleApiInvoke(callbackInvokeInfo);
      }
    });
    // A one-element array lets the anonymous callbacks store the result; the latch release makes
    // that write visible to the waiting thread.
    final ApiResult[] apiResult = new ApiResult[1];
    final CountDownLatch countDownLatch = new CountDownLatch(1);
    getContext().getService(VideoAdService.class).showInterstitialAd(adModel, new ApiCallback() {
      @Override
      public void onSuccess(Object data) {
        apiResult[0] = InterstitialAdApi.this.buildOkResult();
        countDownLatch.countDown();
      }

      @Override
      public void onFailure(int code, String errMsg, Throwable throwable) {
        // Failure code 21301, with the service's own code copied into extraInfo as errCode.
        apiResult[0] = ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), String.format("%s", errMsg), 21301)
            .extraInfo(new SandboxJsonObject().put("errCode", code))
            .build();
        countDownLatch.countDown();
      }

      @Override
      public void onNotSupported() {
        // Records error 1003 on the model before building the not-supported result.
        adModel.setErrorInfo(1003, "feature is not supported in app");
        apiResult[0] = buildNotSupportedResult();
        countDownLatch.countDown();
      }

      @Override
      public void onContextException() {
        // A context problem maps to failure code 21300.
        apiResult[0] = ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), "context exception", 21300).build();
        countDownLatch.countDown();
      }
    });

    // Wait at most 30 seconds for the ad service to report back.
    try {
      if (!countDownLatch.await(30, TimeUnit.SECONDS)) {
        // A timeout gives failure code 21302.
        apiResult[0] = ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), "await timeout", 21302).build();
      }
    } catch (InterruptedException e) {
      // An interrupt while waiting turns into the generic error result.
      apiResult[0] = buildErrorResult(e);
    }
    return apiResult[0];
  }
}
