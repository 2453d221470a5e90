/*
 * Checks the id in three steps (presence and type, number format, then existence in
 * WebViewManager2) and removes the web view only when all three pass.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * closeModalWebview: removes the modal web view id; an unknown id fails with 1002.
 */
public class CloseModalWebviewApi extends BaseUiApi {
    public CloseModalWebviewApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        Object rawId = apiInvokeInfo.getParam("id", String.class);
        // The id must arrive as a string: a missing id gives missingParam, and any other type
        // gives wrongParamType.
        if (!(rawId instanceof String)) {
            return rawId == null ? ApiErrorFactory2.missingParam(getApiName(), "id")
                    : ApiErrorFactory2.wrongParamType(getApiName(), "id", "String");
        }
        int id;
        try {
            // "12" parses to 12, while "abc", "12.5" or an empty string give invalidValue.
            id = Integer.parseInt((String) rawId);
        } catch (NumberFormatException e) {
            return ApiErrorFactory2.invalidValue(getApiName(), "id");
        }
        // Checked first, so an unknown id is answered with 1002 instead of reaching removeWebView.
        if (!WebViewManager2.getInstance().containsWebView(id)) {
            return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "invalid webview id", 1002).build();
        }
        WebViewManager2.getInstance().removeWebView(id);
        return buildOkResult();
    }
}
