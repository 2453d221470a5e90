/*
 * Base of the handler for one call from a page. The constructor stores the config, the callback id
 * and the argument text; the subclass's act runs the call. A later answer goes through
 * invokeCallback to the render with the same callback id, so the page can match it to its call.
 */
package com.tt.miniapp.webbridge;

import androidx.annotation.Nullable;

import com.tt.miniapp.WebViewManager;

/**
 * One call a page's web view makes to a native view (canvas, camera, text area, map ...): act
 * does the work and gives the answer (empty when it answers later through invokeCallback), under
 * the API's name. The arguments are the call's JSON text; the subclasses read them as args,
 * apiName, params or mArgs, and the page's render as render, mRender or renderView.
 */
public abstract class WebBridgeHandler {
    protected final WebViewManager.WebBridgeConfig webBridgeConfig;
    @Nullable
    protected final WebViewManager.Render render;
    @Nullable
    protected final WebViewManager.Render mRender;
    @Nullable
    protected final WebViewManager.Render renderView;
    protected final String args;
    protected final String apiName;
    protected final String params;
    protected final String mArgs;
    protected final int callbackId;

    public WebBridgeHandler(WebViewManager.WebBridgeConfig webBridgeConfig, String args, int callbackId) {
        this.webBridgeConfig = webBridgeConfig;
        // render, mRender and renderView are one object, or all null when the config is not a
        // Render. When they are null, invokeCallback and sendToWebView send nothing.
        this.render = webBridgeConfig instanceof WebViewManager.Render ? (WebViewManager.Render) webBridgeConfig : null;
        this.mRender = render;
        this.renderView = render;
        this.args = args;
        // All four argument fields hold the same string, so no field carries a separate API name.
        this.apiName = args;
        this.params = args;
        this.mArgs = args;
        this.callbackId = callbackId;
    }

    public abstract String act();

    public abstract String getApiName();

    /** Answers the call later, through the page's render. */
    public void invokeCallback(String result) {
        if (render != null) {
            render.invokeHandler(callbackId, result);
        }
    }

    public void sendToWebView(String result) {
        invokeCallback(result);
    }

    /** The errMsg of an answer: "api:state", e.g. "updateTextArea:ok". */
    protected String buildErrorMsg(String api, String state) {
        return api + ":" + state;
    }

    /** The ok answer of this call. */
    protected String makeOkMsg() {
        // Built from getApiName, so the subclass's name is the API named in the answer.
        return com.tt.frontendapiinterface.ApiCallResult.Builder.createOk(getApiName()).build().toString();
    }
}
