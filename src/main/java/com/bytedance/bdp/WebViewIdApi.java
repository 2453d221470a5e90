/*
 * Closes a web view named by a string id argument. handleApi parses the id and answers with a
 * not-supported result when no AppListProvider service exists. Otherwise it turns the id into an
 * int and checks that WebViewManager2 holds such a view. A known id goes to onValidWebViewId,
 * which asks the provider to close it and relays the provider's outcome.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class WebViewIdApi extends BaseContextApi3 {

    public final class WebViewIdParam {
        @Nullable
        private ApiResult error;
        @Nullable
        public final String id;

        public WebViewIdParam(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            Object value = apiInvokeInfo.getParam("id", String.class);
            // A non-string id becomes null without any error, leaving it to the int parse in
            // handleApi.
            this.id = value instanceof String ? (String) value : null;
        }
    }

    public WebViewIdApi(@NotNull SandboxAppApiRuntime sandboxAppApiRuntime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(sandboxAppApiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        WebViewIdParam webViewIdParam = new WebViewIdParam(apiInvokeInfo);
        ApiResult apiResult = webViewIdParam.error;
        if (apiResult != null) {
            callbackResult(apiResult);
            return;
        }
        WebViewIdApi api = this;
        if (api.getContext().getService(AppListProvider.class) == null) {
            api.callbackResult(api.buildNotSupportedResult());
        } else {
            // For example, "12" becomes 12, while "abc" or a null id leaves -1 before the
            // containsWebView check.
            int webViewId = -1;
            try {
                webViewId = Integer.parseInt(webViewIdParam.id);
            } catch (NumberFormatException e) {
                // a missing or malformed id stays -1
            }
            if (WebViewManager2.getInstance().containsWebView(webViewId)) {
                api.onValidWebViewId(webViewId);
            } else {
                // An unknown id is answered through apiInvokeInfo.callback, not callbackResult,
                // with code 20000 and errCode 1002.
                ApiResult.ApiResultBuilder builder = ApiResult.ApiResultBuilder.ApiResultFactory.create(api.getApiName(), "invalid webview id", 20000);
                builder.put("errCode", 1002);
                apiInvokeInfo.callback(builder.build());
            }
        }
    }

    /** The id names an open modal web view: it is closed, and the call answered by the outcome. */
    protected void onValidWebViewId(int webViewId) {
        // On failure, the provider's errCode and errMsg are sent back under code 20000; on
        // success, its response goes to callbackOk.
        getContext().getService(AppListProvider.class).closeWebView(webViewId, true, new AppListProvider.ApiCallback() {
            @Override
            public void onFail(@Nullable Integer errCode, @Nullable String errMsg) {
                ApiResult.ApiResultBuilder builder = ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), errMsg, 20000);
                builder.put("errCode", errCode);
                callbackResult(builder.build());
            }

            @Override
            public void onSuccess(@Nullable JSONObject response) {
                callbackOk(response);
            }
        });
    }
}
