/*
 * Gives a web view the runtime's standard settings: DOM and database storage, file access, a fixed
 * text size and an in-view web client. The context argument is not read.
 */
package com.tt.miniapp.util;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The settings every runtime web view gets: DOM storage, file access for the app's local pages,
 * and links kept inside the view rather than opened in a browser.
 */
public final class WebViewUtil {
    private WebViewUtil() {
    }

    public static void init(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        // Text zoom fixed at 100 percent stops the system font-size setting from scaling page
        // text, so pages lay out the same on every device.
        settings.setTextZoom(100);
        webView.setWebViewClient(new WebViewClient());
    }
}
