/*
 * Web view client for the common report page that turns load failures into the fragment's error
 * view. Network errors, HTTP error responses and SSL errors all call showError(0). A navigation to
 * a URL that NativeWebView.isSafeUrl rejects calls showError(1) and is cancelled, unless debug
 * mode is on.
 */
package com.tt.miniapp.feedback.report;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tt.miniapp.component.nativeview.NativeWebView;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.DebugUtil;

class ReportWebViewClient extends WebViewClient {
    final ReportCommonFragment fragment;

    ReportWebViewClient(ReportCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The error code and description are ignored; every failure shows the same error type 0.
        this.fragment.showError(0);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        this.fragment.showError(0);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        this.fragment.showError(0);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        AppBrandLogger.logInfo("tma_ReportCommonFragment", "url: " + url);
        // In debug mode every URL passes through to default handling, including ones isSafeUrl
        // rejects.
        if (!NativeWebView.isSafeUrl(url) && !DebugUtil.isDebugMode()) {
            this.fragment.showError(1);
            return true;
        }
        // Accepted URLs fall through to the default WebViewClient behaviour, so the WebView loads
        // them itself.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Overload that receives the request and error objects; it shows the same generic error as the
     * older overload.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        this.fragment.showError(0);
    }
}
