/*
 * Bridges synchronous script calls to the app's API runtime. dispatch copies the params into a
 * JSONObject and asks the runtime to handle the named API. It converts the answer through the
 * JsScopeHolder; with no runtime or no answer, it returns an errMsg object saying the API is not
 * supported. When a later listener is given, an answer that comes asynchronously or from the
 * ApiInvoker path reaches that listener instead, and dispatch returns null. fromText turns that
 * path's JSON text into an ApiResult.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData;
import com.he.jsbinding.JsObject;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.jsbridge.JsBridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Runs an API the running app's script called inside a JS scope, at once: the app's API runtime
 * handles it, and its answer comes back as an object of the scope.
 */
public final class JsApiDispatcher {
    private JsApiDispatcher() {
    }

    @NonNull
    public static JsObject dispatch(@NonNull String apiName, @NonNull JsonWrapper params, @NonNull JsScopeHolder scope) {
        // Without a listener every branch ends in a JsObject, so this never returns null.
        return dispatch(apiName, params, scope, null);
    }

    /**
     * As above; a handler that answers later hands its answer to later, and null is returned now.
     */
    @Nullable
    public static JsObject dispatch(@NonNull String apiName, @NonNull JsonWrapper params, @NonNull JsScopeHolder scope,
            @Nullable ApiInvokeInfo.ResultListener later) {
        JSONObject json = new JSONObject();
        try {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, params.getValue(key));
            }
        } catch (JSONException ignored) {
        }
        SandboxAppApiRuntime runtime = AppbrandApplicationImpl.getInst().getMiniAppContext();
        JSONObject answer = null;
        // With no app context, the call falls through to the not-supported answer.
        if (runtime != null) {
            ApiInvokeResult result = runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, apiName, new EventData(json))
                    .setResultListener(later).build());
            if (result.getResult() != null) {
                answer = result.getResult().toJson();
            } else if (later != null && result.isHandled()) {
                return null;
            } else if (later != null) {
                // A name the runtime has no handler for goes to the older handlers (ApiInvoker),
                // which answer as JSON text.
                new ApiInvoker(new JsBridge.ApiInvocation(apiName, json.toString(), 0,
                        (id, text) -> later.onResult(fromText(apiName, text)))).invoke();
                return null;
            }
        }
        // This is also reached when later is null and the runtime gave no result, whether or not
        // it handled the call.
        if (answer == null) {
            answer = new JSONObject();
            try {
                answer.put("errMsg", apiName + ":fail api is not supported");
            } catch (JSONException ignored) {
            }
        }
        return scope.toJsObject(answer);
    }

    /** An older handler's answer (JSON text with errMsg "api:ok" or "api:fail reason") as a result. */
    @NonNull
    private static ApiResult fromText(@NonNull String apiName, @NonNull String text) {
        try {
            JSONObject data = new JSONObject(text);
            String errMsg = (String) data.remove("errMsg");
            Object errCode = data.remove("errCode");
            // For example, with apiName "foo" and errMsg "foo:fail timeout", the substring starts
            // at 3+6=9, just past "foo:fail ", giving "timeout". The min keeps a shorter errMsg in
            // range, and "foo:ok" or no errMsg gives a null reason.
            String reason = errMsg == null || errMsg.startsWith(apiName + ":ok") ? null
                    : errMsg.substring(Math.min(errMsg.length(), apiName.length() + 6)).trim();
            // errCode counts only as an Integer; anything else, including absence, becomes 0. data
            // keeps every key except errMsg and errCode.
            return new ApiCallbackData(apiName, reason, errCode instanceof Integer ? (Integer) errCode : 0, data);
        } catch (JSONException e) {
            return new ApiCallbackData(apiName, "internal error " + e, 0, new JSONObject());
        }
    }
}
