/*
 * Base for web-bridge picker handlers that adds a shared way to report a cancelled picker back to
 * the page that opened it.
 */
package com.bytedance.bdp;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

public abstract class BasePickerEventHandler extends WebBridgeHandler {

    public BasePickerEventHandler(WebViewManager.WebBridgeConfig fileWebBridgeConfig, String name, int synMethodType) {
        super(fileWebBridgeConfig, name, synMethodType);
    }

    /**
     * Builds {"errMsg": buildErrorMsg(name, "cancel")} and delivers it through the web view
     * manager using this handler's web view id and callbackId. Any exception is only logged, and
     * the page then receives no reply.
     */
    protected void onPickerCancel(String name) {
        AppBrandLogger.info("tma_BasePickerEventHandler", "timePicker onCancel");
        try {
            JSONObject resultJsonobj = new JSONObject();
            resultJsonobj.put("errMsg", buildErrorMsg(name, "cancel"));
            AppbrandApplicationImpl.getInst().getWebViewManager().invokeHandler(webBridgeConfig.getWebViewId(), callbackId, resultJsonobj.toString());
        } catch (Exception e) {
            AppBrandLogger.stacktrace(6, "tma_BasePickerEventHandler", e.getStackTrace());
        }
    }
}
