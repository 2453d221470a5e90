/*
 * Base for JavaScript-bridge APIs bound to one web view and one callback id. Subclasses supply the
 * API and result names. The helpers wrap outcomes as ApiCallResult strings keyed by
 * getResultName(), and sendToWebView delivers a string to the host web view manager under the
 * stored callbackId. The build helpers and errorResult only return strings, while succeedWithData
 * and failWithCodeAndMessage also send them.
 */
package com.bytedance.bdp;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.frontendapiinterface.WebViewHandle;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.util.JsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsApi implements ApiMarker3
{
    protected String apiName;
    protected int callbackId;
    protected WebViewHandle webViewHandle;

    /**
     * Joins the two strings with a colon; for example, "getInfo" and "ok" give "getInfo:ok".
     */
    protected String joinWithName(String str1, String str2) {
        return str1 + ":" + str2;
    }

    public BaseJsApi(WebViewHandle handle, String name, int callbackId) {
        this.apiName = name;
        this.callbackId = callbackId;
        this.webViewHandle = handle;
    }

    public abstract String getName();

    public abstract String getResultName();

    public boolean isSyncSupported() {
        return true;
    }

    /**
     * Does nothing when no handle was given, so the response is dropped rather than raising an
     * error.
     */
    public void sendToWebView(String str) {
        WebViewHandle handle = this.webViewHandle;
        if (handle != null) {
            HostInstanceHolder.getInstance().getWebViewManager().invokeHandler(handle.getWebViewId(), this.callbackId, str);
        }
    }

    /**
     * Returns {"errMsg": "<resultName>:<str>"}; a JSONException is ignored, and the object is
     * returned as it stands.
     */
    public JSONObject buildErrorJson(String str) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errMsg", joinWithName(getResultName(), str));
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

    public String buildSuccessResult() {
        return ApiCallResult.Builder.createOk(getResultName()).build().toString();
    }

    public String buildSuccessResultWithData(String data) {
        return ApiCallResult.Builder.create(getResultName()).extraInfo(data).build().toString();
    }

    public String errorResult(Throwable throwable) {
        return ApiCallResult.Builder.create(getResultName()).appendStackInfo(throwable).build().toString();
    }

    public void succeedWithData(String data) {
        sendToWebView(ApiCallResult.Builder.create(getResultName()).extraInfo(data).build().toString());
    }

    /**
     * Sends {"data": {"errCode": ..., "errMsg": ...}} as the response data of an ApiCallResult
     * under the result name.
     */
    public void failWithCodeAndMessage(int errCode, String errMsg) {
        JSONObject content = new JsonBuilder()
                .put("data", new JsonBuilder()
                        .put("errCode", errCode)
                        .put("errMsg", errMsg)
                        .build())
                .build();
        String errorString = ApiCallResult.Builder.create(getResultName()).responseData(content).build().toString();
        sendToWebView(errorString);
    }
}
