/*
 * Bridge for a NativeWebView that, once the base bridge is built, initializes the
 * ContextApiService of the current app context. It also builds a SandboxAppApiRuntime whose
 * handleApiInvoke forwards an API call to the web view manager.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.base.BaseContext;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.component.nativeview.NativeWebView;
import com.tt.miniapp.webbridge.BaseWebBridge;

import org.jetbrains.annotations.NotNull;

public class NativeWebViewBridge extends BaseWebBridge {
    public NativeWebViewBridge(NativeWebView nativeWebView) {
        super(nativeWebView);
        new SandboxAppApiRuntime() {

            @Override
            public @NonNull
            ApiInvokeResult handleApiInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
                // The API name and the string form of the params are published to this bridge's
                // webViewId. When there is no WebViewManager the call is dropped, and SUCCESS is
                // returned in both cases.
                String apiName = apiInvokeInfo.getApiName();
                String params = apiInvokeInfo.getParams().toString();
                WebViewManager webViewManager = AppbrandApplicationImpl.getInst().getWebViewManager();
                if (webViewManager != null) {
                    webViewManager.publish(NativeWebViewBridge.this.webViewId, apiName, params);
                }
                return ApiInvokeResult.SUCCESS;
            }

            @NotNull
            @Override
            public BaseContext getContext() {
                return AppbrandApplicationImpl.getInst().getAppContext();
            }
        };

        AppbrandApplicationImpl.getInst().getAppContext().getService(ContextApiService.class).init();
    }
}
