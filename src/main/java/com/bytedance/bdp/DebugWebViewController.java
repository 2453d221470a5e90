/*
 * Singleton that builds a hidden debug WebView, loads a bundled asset page into it and exposes a
 * WebBridge to that page under the name ttJSCore. The WebView is wrapped in a WebViewRender, which
 * is the only state kept: getWebView, isVisible and toggleVisibility all reach the view through
 * it. The render is also registered with the application's WebViewManager. initDebugWebView must
 * run before the visibility methods have any effect; until then they do nothing or report false.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.util.WebViewUtil;
import com.tt.miniapp.webbridge.WebBridge;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.ResourceUtil;

public class DebugWebViewController {

    private WebViewRender webRender;

    @UiThread
    public void initDebugWebView(AppbrandApplicationImpl sAppbrandApplication, Activity mainActivity, ViewGroup contentView) {
        AppBrandLogger.debug("DebugWebViewControl", "initDebugWebView");

        // This setting is static, so it turns on remote debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(true);

        // Takes the previous debug WebView out of its parent, so calling init again replaces the
        // view instead of stacking a second one in the layout.
        WebView oldWebView = getWebView();
        if (oldWebView != null) ResourceUtil.removeFromParent(oldWebView);

        WebView webView = new WebView(mainActivity);

        int id = View.generateViewId();
        webRender = new WebViewRender(sAppbrandApplication, webView, id);
        // The bridge is added before loadUrl so that the page's scripts can see ttJSCore when the
        // page loads.
        webView.addJavascriptInterface(new WebBridge(sAppbrandApplication, webRender), "ttJSCore");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Starts hidden; toggleVisibility is what shows it.
        webView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/debugTTGame.html");

        contentView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        WebViewUtil.init(mainActivity, webView);

        WebViewManager webViewManager = sAppbrandApplication.getWebViewManager();
        // With no manager, the render is never registered, but the view is still added and loaded.
        if (webViewManager != null) {
            webViewManager.addRender(webRender);
        }
    }

    @AnyThread
    public static DebugWebViewController getInstance() {
        return DebugWebViewController.InstanceHolder.instance;
    }

    /**
     * Holder-class idiom: the instance is created on first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        static final DebugWebViewController instance = new DebugWebViewController();
    }

    @Nullable
    private WebView getWebView() {
        // Null until initDebugWebView has run once.
        if (webRender == null) return null;
        return webRender.getWebView();
    }

    @AnyThread
    public boolean isVisible() {
        WebView webView = getWebView();
        if (webView == null) return false;

        return webView.getVisibility() == View.VISIBLE;
    }

    @UiThread
    public void toggleVisibility() {
        WebView webView = getWebView();
        if (webView == null) return;

        // Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE; VISIBLE switches
        // to GONE.
        webView.setVisibility(webView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }


}
