package com.tt.miniapp.jsbridge;

import androidx.annotation.Nullable;

import com.bytedance.bdp.ApiCallback2;
import com.bytedance.bdp.SandboxAppApiRuntime;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppBrandLogger;

/**
 * What the running app's scripts call: their API calls go to the app's API runtime, and the
 * failures of the calls answered to a script are reported here.
 */
public class JsBridge {
    private static final String TAG = "JsBridge";

    /** One API call a script made. */
    public static final class ApiInvocation {
        public final String apiName;
        public final String params;
        public final int callbackId;
        public final ApiCallback2 callback;

        public ApiInvocation(String apiName, String params, int callbackId, ApiCallback2 callback) {
            this.apiName = apiName;
            this.params = params;
            this.callbackId = callbackId;
            this.callback = callback;
        }
    }

    /** The running app's API runtime, which answers the scripts' calls. */
    @Nullable
    public SandboxAppApiRuntime getJSCoreApiRuntime() {
        return AppbrandApplicationImpl.getInst().getMiniAppContext();
    }

    /** An API call failed on its way back to the script. */
    public void reportError(String apiName, String method, String message, int type) {
        AppBrandLogger.e(TAG, apiName, method, type, message);
    }

    /** Sends an event with its data (JSON text) to the running app's core script. */
    public void sendMsgToJsCore(final String event, @Nullable final String data) {
        com.tt.miniapp.JsRuntime runtime = AppbrandApplicationImpl.getInst().getService(JsRuntimeManager.class).getCurrentRuntime();
        if (runtime == null) {
            AppBrandLogger.w(TAG, "no js runtime for", event);
            return;
        }
        runtime.executeInJsContext(scope -> {
            com.he.jsbinding.JsObject bridge = scope.global().getObject("ttJSBridge");
            scope.push(event);
            scope.push(data == null ? "{}" : data);
            bridge.callMethod("subscribeHandler", 2);
        });
    }
}
