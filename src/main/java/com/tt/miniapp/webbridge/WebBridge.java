/*
 * Takes messages that a web view's page posts through its JavascriptInterface method and passes
 * event and data unchanged to the app's JS bridge. The webViewIds argument is not read; only the
 * render's own id goes to the debug log.
 */
package com.tt.miniapp.webbridge;

import android.webkit.JavascriptInterface;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.jsbridge.JsBridge;
import com.tt.miniapphost.AppBrandLogger;

/**
 * The object a runtime web view's page calls native through (added as "ttJSCore"): the page's
 * published messages go on to the app's JS core.
 */
public class WebBridge {
    private final AppbrandApplicationImpl app;
    private final WebViewManager.Render render;

    public WebBridge(AppbrandApplicationImpl app, WebViewManager.Render render) {
        this.app = app;
        this.render = render;
    }

    /** A message of the page for the JS core; dropped while the app has no JS bridge. */
    @JavascriptInterface
    public void publish(String event, String data, String webViewIds) {
        AppBrandLogger.d("WebBridge", "publish", event, render.getWebViewId());
        // The bridge is looked up on every call, so messages sent while it is absent are lost, not
        // queued.
        JsBridge jsBridge = app.getJsBridge();
        if (jsBridge != null) {
            jsBridge.sendMsgToJsCore(event, data);
        }
    }
}
