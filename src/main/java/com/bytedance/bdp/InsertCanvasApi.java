/*
 * Handles the web bridge "insertCanvas" call by adding a native canvas view on the main thread.
 */
package com.bytedance.bdp;

import android.view.View;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapphost.AppbrandContext;

public class InsertCanvasApi extends com.tt.miniapp.webbridge.WebBridgeHandler {
    @Override
    public String act() {
        // The id is generated on the calling thread and captured by the posted task, which passes
        // it to addView.
        final int canvasId = View.generateViewId();
        // act returns an empty string right away and the view is added later on the main handler.
        // Any exception there is sent to the web view as a failure with code 2101 and the
        // exception's description.
        AppbrandContext.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    InsertCanvasApi.this.render.getNativeViewManager().addView(canvasId, "canvas", InsertCanvasApi.this.apiName, InsertCanvasApi.this);
                } catch (Exception e) {
                    InsertCanvasApi insertCanvasApi = InsertCanvasApi.this;
                    insertCanvasApi.sendToWebView(ApiCallResult.Builder.createFail("insertCanvas", com.tt.frontendapiinterface.ApiErrorUtils.describe(e), 2101).build().toString());
                }
            }
        });
        return "";
    }

    public InsertCanvasApi(WebViewManager.WebBridgeConfig webBridgeConfig, String str, int i) {
        super(webBridgeConfig, str, i);
    }

    @Override
    public String getApiName() {
        return "insertCanvas";
    }
}
