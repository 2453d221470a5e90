/*
 * Hands the url to the FileOperationContext service's onOperationC and answers from its
 * TaskCallback. onComplete reports success, and onResult with a CodeMessage reports the failure.
 * handleRequest returns nothing itself; the answer comes only through the callback.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * redirectTo: replaces the page on top with the page at url (through the app's page navigation, FileOperationContext). A failure answers
 * 21101 with the navigation's message; the response carries code 1 on failure, 0 on success.
 */
public class RedirectToApi extends UrlApi {

    public RedirectToApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @Override
    public void handleRequest(@NotNull UrlParams requestParams, @NotNull ApiInvokeInfo apiInvokeInfo) {
        getContext().getService(FileOperationContext.class).onOperationC(requestParams.url, new TaskCallback() {
            @Override
            public void onComplete() {
                callbackOk(CodeResultBuilder.create().setCode(0).build());
            }

            @Override
            public void onResult(@NotNull CodeMessage result) {
                // String.format with "%s" turns a null message into the text "null".
                callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("%s", result.getMessage()), 21101)
                        .responseData(CodeResultBuilder.create().setCode(1).build()).build());
            }
        });
    }
}
