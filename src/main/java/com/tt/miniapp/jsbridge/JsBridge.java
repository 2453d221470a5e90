/*
 * Turns a script's API call into a callback object that runs inside the current JS runtime, and
 * sends events the other way by calling ttJSBridge.subscribeHandler in that runtime. Both
 * directions go through executeInJsCore, which looks up the runtime from JsRuntimeManager on each
 * call and drops the work when there is none. Errors on the way back are only logged.
 */
package com.tt.miniapp.jsbridge;

import androidx.annotation.Nullable;

import com.bytedance.bdp.ApiCallback2;
import com.bytedance.bdp.SandboxAppApiRuntime;
import com.he.jsbinding.JsContext;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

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
        // Looked up on each call, so it follows whichever app context the application holds now.
        return AppbrandApplicationImpl.getInst().getMiniAppContext();
    }

    /** An API call failed on its way back to the script. */
    public void reportError(String apiName, String method, String message, int type) {
        AppBrandLogger.e(TAG, apiName, method, type, message);
    }

    /**
     * A script's API call (params: JSON text): it runs in the JS context, and its answer, at once
     * or later, goes to ttJSBridge.callHandler under callbackId.
     */
    public void invoke(String apiName, String params, int callbackId) throws JSONException {
        // The params text is parsed before anything is scheduled, so bad JSON throws here to the
        // caller and no work reaches the runtime.
        executeInJsCore(new AsyncResultCallback(this, apiName, new JSONObject(params), callbackId));
    }

    /** Runs the work in the running app's JS context; dropped while the app has no JS runtime. */
    void executeInJsCore(JsContext.ScopeCallback work) {
        // The runtime is asked for on every call, so work sent after initTMGRuntime has replaced
        // the runtime runs in the new one.
        com.tt.miniapp.JsRuntime runtime = AppbrandApplicationImpl.getInst().getService(JsRuntimeManager.class).getCurrentRuntime();
        if (runtime == null) {
            AppBrandLogger.w(TAG, "no js runtime");
            return;
        }
        runtime.executeInJsContext(work);
    }

    /** Sends an event with its data (JSON text) to the running app's core script. */
    public void sendMsgToJsCore(final String event, @Nullable final String data) {
        executeInJsCore(scope -> {
            com.he.jsbinding.JsObject bridge = scope.global().getObject("ttJSBridge");
            scope.push(event);
            // Pushes the event name, then the data (an empty JSON object when null), and calls
            // subscribeHandler with those two arguments.
            scope.push(data == null ? "{}" : data);
            bridge.callMethod("subscribeHandler", 2);
        });
    }
}
