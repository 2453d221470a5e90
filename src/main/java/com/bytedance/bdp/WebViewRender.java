/*
 * Adapts one WebView to the page-render interface. Events and call results become JavaScript calls
 * on the page's ttJSBridge object, evaluated inside the view. Navigation-bar calls have no effect,
 * and there is no native view manager. The host activity is found by unwrapping the view's
 * context.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.component.nativeview.NativeViewManager;

import org.json.JSONObject;

/**
 * A plain web view as a page render (the debug web view): events and call answers go to the
 * page's ttJSBridge. It has no navigation bar and no native views.
 */
public class WebViewRender implements WebViewManager.Render {
    private final AppbrandApplicationImpl app;
    private final WebView webView;
    private final int webViewId;

    public WebViewRender(AppbrandApplicationImpl app, WebView webView, int webViewId) {
        this.app = app;
        this.webView = webView;
        this.webViewId = webViewId;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public int getWebViewId() {
        return webViewId;
    }

    @Nullable
    @Override
    public Activity getCurrentActivity() {
        // A view's context may be a ContextWrapper around the activity, such as a themed wrapper,
        // so base contexts are followed until an Activity turns up. Reaching a non-wrapper, such
        // as a plain Context, gives null.
        Context context = webView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The four navigation-bar calls have no effect for this render, and callers get no error from
     * them.
     */
    @Override
    public void showNavigationBar() {
    }

    @Override
    public void setNavigationBarLoading(boolean loading) {
    }

    @Override
    public void setNavigationBarColor(@NonNull String frontColor, @NonNull String backgroundColor) {
    }

    @Override
    public void setNavigationBarTitle(@NonNull String title) {
    }

    @Override
    public void publish(@NonNull String event, @Nullable String data) {
        // The event name is quoted as a JS string literal, but data is spliced in raw, so it must
        // already be a JS expression; null becomes the literal null. For example,
        // publish("onShow", "{\"a\":1}") with id 3 runs
        // ttJSBridge.subscribeHandler("onShow",{"a":1},3).
        evaluate("ttJSBridge.subscribeHandler(" + JSONObject.quote(event) + "," + (data != null ? data : "null") + ","
                + webViewId + ")");
    }

    @Override
    public void invokeHandler(int callbackId, @Nullable String result) {
        // Uses the same splicing as publish. For example, callbackId 7 with result {"errMsg":"ok"}
        // runs ttJSBridge.invokeCallbackHandler(7,{"errMsg":"ok"}).
        evaluate("ttJSBridge.invokeCallbackHandler(" + callbackId + "," + (result != null ? result : "null") + ")");
    }

    @Override
    public NativeViewManager getNativeViewManager() {
        // Always null here, so callers reaching native views through a render must handle its
        // absence.
        return null;
    }

    private void evaluate(final String script) {
        // evaluateJavascript must run on the view's thread. Posting lets publish and invokeHandler
        // be called from any thread, and scripts run in the order they were posted. The script's
        // result is not read.
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
