/*
 * Hands buttonId and type to the ErrorEventHost service and maps its four outcomes to answers.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * operateFollowButton: shows, hides or destroys the follow button buttonId of the game.
 */
public class OperateFollowButtonApi extends ButtonApiHandler {
    public OperateFollowButtonApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleParams(@NotNull ButtonTypeParams params, @NotNull ApiInvokeInfo apiInvokeInfo) {
        getContext().getService(ErrorEventHost.class).fetchData(params.buttonId, params.type, new ErrorEventHost.ResultCallback() {
            // Success carries no data.
            @Override
            public void onSuccess() {
                callbackOk();
            }

            // Cancel is taken as an unknown buttonId and answered as an invalid value.
            @Override
            public void onCancel() {
                callbackResult(ApiErrorFactory2.invalidValue(getApiName(), "buttonId"));
            }

            // A timeout gives a fixed message with code 21101.
            @Override
            public void onTimeout() {
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),
                        "operate follow button fail", 21101).build());
            }

            // Other errors pass the service's message through as a plain failure.
            @Override
            public void onError(@NotNull String failedMessage) {
                callbackFail(failedMessage);
            }
        });
    }
}
