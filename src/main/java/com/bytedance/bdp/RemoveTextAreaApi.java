/*
 * Handles the removeTextArea bridge call. act reads inputId from the JSON arguments and posts a
 * task to the main thread; that task hides the soft keyboard and then removes the native view with
 * that id.
 */
package com.bytedance.bdp;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.util.KeyboardUtil;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import org.json.JSONObject;

public class RemoveTextAreaApi extends WebBridgeHandler {

    class RemoveTextAreaTask implements Runnable {
        final int inputId;

        RemoveTextAreaTask(int i) {
            this.inputId = i;
        }

        @Override
        public void run() {
            KeyboardUtil.hideSoftInput(AppbrandContext.getInstance().getCurrentActivity());
            RemoveTextAreaApi.this.render.getNativeViewManager().removeView(this.inputId, null);
        }
    }

    @Override
    public String getApiName() {
        return "removeTextArea";
    }

    public RemoveTextAreaApi(WebViewManager.WebBridgeConfig webBridgeConfig, String str, int i) {
        super(webBridgeConfig, str, i);
    }

    @Override
    public String act() {
        try {
            // Returns an empty string as soon as the task is posted, before the view is removed. A
            // missing inputId reads as 0, and unparsable arguments give a fail result instead.
            AppbrandContext.mainHandler.post(new RemoveTextAreaTask(new JSONObject(this.args).optInt("inputId")));
            return "";
        } catch (Exception e) {
            AppBrandLogger.log(6, "RemoveTextAreaHandler", e.getStackTrace());
            return ApiCallResult.Builder.createFail(getApiName()).setThrowable(e).build().toString();
        }
    }
}
