package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.he.jsbinding.JsObject;
import com.tt.miniapp.AppbrandApplicationImpl;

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
        if (runtime != null) {
            ApiInvokeResult result = runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, apiName, new EventData(json))
                    .setResultListener(later).build());
            if (result.getResult() != null) {
                answer = result.getResult().toJson();
            } else if (later != null && result.isHandled()) {
                return null;
            }
        }
        if (answer == null) {
            answer = new JSONObject();
            try {
                answer.put("errMsg", apiName + ":fail api is not supported");
            } catch (JSONException ignored) {
            }
        }
        return scope.toJsObject(answer);
    }
}
