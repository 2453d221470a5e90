/*
 * Runs one asynchronous JS API call inside a JS scope and delivers its result back to script. run
 * starts the call with no earlier answer. If the dispatcher answers later, the lambda schedules
 * answer again on the JS core, and this time the late ApiResult is turned into a JS object instead
 * of being dispatched again. Either way, an errMsg containing ":fail" is reported before the
 * callbackId and result are passed to the script-side callHandler.
 */
package com.tt.miniapp.jsbridge;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.bdp.JsApiDispatcher;
import com.bytedance.bdp.JsScopeHolder;
import com.bytedance.bdp.JsonWrapper;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.he.jsbinding.JsContext;
import com.he.jsbinding.JsObject;
import com.he.jsbinding.JsScopedContext;
import com.tt.miniapphost.util.DebugUtil;

import org.json.JSONObject;

/**
 * Keeps everything needed to dispatch one call and to answer it later, so answer can run a second
 * time with the same apiName, params and callbackId.
 */
class AsyncResultCallback implements JsContext.ScopeCallback {
    final JsBridge bridge;
    final String apiName;
    final JSONObject params;
    final int callbackId;

    AsyncResultCallback(JsBridge bridge, String apiName, JSONObject params, int callbackId) {
        this.bridge = bridge;
        this.apiName = apiName;
        this.params = params;
        this.callbackId = callbackId;
    }

    @Override
    public void run(JsScopedContext scope) {
        answer(scope, null);
    }

    private void answer(JsScopedContext scope, @Nullable ApiResult later) {
        try {
            // Runs the API inside the JS scope (or takes the answer its handler gave later, back in
            // the JS context), then hands the result to ttJSBridge.callHandler under callbackId.
            JsObject result = later != null ? new JsScopeHolder(scope).toJsObject(later.toJson())
                    : JsApiDispatcher.dispatch(apiName, new JsonWrapper(params), new JsScopeHolder(scope),
                            given -> bridge.executeInJsCore(s -> answer(s, given)));
            // With no result object there is nothing to hand to script, so both the error check
            // and callHandler are skipped.
            if (result == null) {
                return;
            }
            if (result != null) {
                String errMsg = result.getString("errMsg");
                // Only messages containing ":fail" count as errors: "getLocation:fail timeout" is
                // reported, but "getLocation:ok" is not.
                if (!TextUtils.isEmpty(errMsg) && errMsg.contains(":fail")) {
                    bridge.reportError(apiName, "callHandler",
                            errMsg, 2);
                }
            }
            JsObject bridgeObj = scope.global().getObject("ttJSBridge");
            // Arguments are pushed in call order, callbackId then result, which matches the
            // argument count 2 passed to callMethod.
            scope.push(callbackId);
            scope.push(result);
            bridgeObj.callMethod("callHandler", 2);
        } catch (Exception e) {
            DebugUtil.outputError("JsBridge", "returnAsyncResult fail", e);
            bridge.reportError(apiName, "callHandler",
                    Log.getStackTraceString(e), 2);
        }
    }
}
