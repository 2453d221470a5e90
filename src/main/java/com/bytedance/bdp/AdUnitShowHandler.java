/*
 * Shows an ad unit through the runtime's VideoAdService and turns the service's asynchronous
 * callback into this API's success or failure result. execute reads the banner type and extra data
 * from the params and fills in defaults when they are absent. It then passes them to showAd
 * together with the ad unit id and the device id from AppbrandManager. The anonymous ApiCallback
 * converts context exceptions, unsupported cases, numeric failure codes and success payloads into
 * calls to fail, callbackFail, callbackInternalError or callbackSuccess inherited from the base
 * class.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.bdpplatform.AppbrandManager;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class AdUnitShowHandler extends AdRequestBase {
    public AdUnitShowHandler(@NotNull SandboxAppApiRuntime context, @NotNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    @Override
    public void execute(@NotNull AdUnitParams params, @NotNull ApiInvokeInfo apiInvokeInfo) {
        VideoAdService service = getContext().getService(VideoAdService.class);
        Number bannerType = params.bannerType;
        // A missing banner type falls back to 1, so a null bannerType behaves exactly like an
        // explicit 1.
        int type = bannerType != null ? bannerType.intValue() : 1;
        JSONObject itemData = params.extraData;
        // A null extraData is replaced by an empty JSONObject, so showAd receives a non-null item
        // object on this path.
        itemData = itemData == null ? new JSONObject() : itemData;
        service.showAd(type, params.adUnitId, itemData,
                AppbrandManager.getInstance().resolveDeviceId(), new ApiCallback() {
                    // A context exception is reported as API code 21300 with a fixed message and
                    // no extra info.
                    @Override
                    public void onContextException() {
                        // context exception
                        fail(ApiResult.Builder.Companion.create(
                                getApiName(),
                                String.format("context exception"),
                                21300)
                                .build());
                    }

                    @Override
                    public void onNotSupported() {
                        fail(buildNotSupportedResult());
                    }

                    @Override
                    public void onFailure(int errCode, String data, Throwable throwable) {
                        // Service failure codes are mapped case by case. Codes 1008, 1001, 1009
                        // and 1002 become fail results with API codes 21303, 20000, 21302 and
                        // 21301, each carrying the original code in extraInfo. Code 1006 is
                        // handled the same way as onNotSupported, and 1003 hands data to
                        // callbackFail.
                        switch (errCode) {
                            case 1008:
                                SandboxJsonObject detail =
                                        new SandboxJsonObject()
                                                .put("errCode", errCode);
                                fail(
                                        ApiResult.Builder.Companion.create(
                                                getApiName(),
                                                String.format("The adUnitId is closed"),
                                                21303)
                                                .extraInfo(detail)
                                                .build()
                                );
                                break;

                            case 1001:
                                fail(
                                        ApiResult.Builder.Companion.create(
                                                getApiName(),
                                                String.format("adUnitId is empty"),
                                                20000)
                                                .extraInfo(new SandboxJsonObject()
                                                        .put("errCode", errCode)
                                                )
                                                .build()
                                );
                                break;

                            case 1009:
                                fail(
                                        ApiResult.Builder.Companion.create(
                                                getApiName(),
                                                String.format("landing page closed"),
                                                21302)
                                                .extraInfo(new SandboxJsonObject()
                                                        .put("errCode", errCode)
                                                )
                                                .build()
                                );
                                break;

                            case 1006:
                                fail(buildNotSupportedResult());
                                break;

                            case 1003:
                                callbackFail(data);
                                break;

                            // Unlike the other mapped codes, the message here is the service's
                            // data string itself; a null data becomes the text "null" through
                            // String.format.
                            case 1002:
                                fail(
                                        ApiResult.Builder.Companion.create(
                                                getApiName(),
                                                String.format("%s", data),
                                                21301)
                                                .extraInfo(new SandboxJsonObject()
                                                        .put("errCode", errCode)
                                                )
                                                .build()
                                );
                                break;

                            // Any code not listed above, for example 1004, ends up here and is
                            // reported as an internal error carrying data.
                            default:
                                callbackInternalError(data);
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(Object ret) {
                        // The cast expects the service to pass a JSONObject on success; any other
                        // type throws ClassCastException inside this callback.
                        JSONObject itemData = (JSONObject) ret;


                        callbackSuccess(AdRequestBuilder.create()
                                .setData(itemData)
                                .build()
                        );
                    }
                });
    }
}
