/*
 * Hands url to the AppListProvider service and turns its callback into the API's answer: a failure
 * becomes an error result, a success passes the response object on.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * openModalWebview: loads url in a web view shown over the app; the answer carries the view's id.
 */
public class OpenModalWebviewApi extends UrlRequestHandler {
    public OpenModalWebviewApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    @Override
    public void handleUrl(@NotNull UrlParams urlParams, @NotNull ApiInvokeInfo apiInvokeInfo) {
        getContext().getService(AppListProvider.class).openModalWebView(urlParams.url, new AppListProvider.ApiCallback() {
            @Override
            public void onFail(@Nullable Integer errCode, @Nullable String errMsg) {
                // A failure with no code falls back to 21101; errMsg goes in as given, even when
                // null.
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), errMsg,
                        errCode == null ? 21101 : errCode).build());
            }

            @Override
            public void onSuccess(@Nullable JSONObject response) {
                // The response object is passed whole as the success data.
                callbackOk(response);
            }
        });
    }
}
