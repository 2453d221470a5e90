/*
 * Handles the web bridge "removeCanvas" call by removing a native view on the main thread.
 */
package com.bytedance.bdp;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapphost.AppbrandContext;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveCanvasApi extends com.tt.miniapp.webbridge.WebBridgeHandler {
    public RemoveCanvasApi(WebViewManager.WebBridgeConfig webBridgeConfig, String str, int i) {
        super(webBridgeConfig, str, i);
    }

    @Override
    public String act() {
        try {
            // The apiName field is parsed as a JSON object. A missing or non-numeric canvasId
            // yields the fallback -1, as does an explicit -1.
            final int optInt = new JSONObject(this.apiName).optInt("canvasId", -1);
            // Those cases fail synchronously with code 2103, while malformed JSON fails
            // synchronously with code 2101.
            if (optInt == -1) {
                return ApiCallResult.Builder.createFail("removeCanvas", "Canvas ID invalid", 2103).build().toString();
            }
            // For a valid id, act returns an empty string at once. Errors from removeView come
            // later and are sent to the web view with code 2101.
            AppbrandContext.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RemoveCanvasApi.this.render.getNativeViewManager().removeView(optInt, RemoveCanvasApi.this);
                    } catch (Exception e) {
                        RemoveCanvasApi removeCanvasApi = RemoveCanvasApi.this;
                        removeCanvasApi.sendToWebView(ApiCallResult.Builder.createFail("removeCanvas", com.tt.frontendapiinterface.ApiErrorUtils.describe(e), 2101).build().toString());
                    }
                }
            });
            return "";
        } catch (JSONException e) {
            return ApiCallResult.Builder.createFail("removeCanvas", com.tt.frontendapiinterface.ApiErrorUtils.describe(e), 2101).build().toString();
        }
    }

    @Override
    public String getApiName() {
        return "removeCanvas";
    }
}
