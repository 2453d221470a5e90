// Stand-in for the UI library's web view client: with handleIntentUrl set, intent:// links are
// opened by the system instead of the page.
package com.qmuiteam.qmui.widget.webview;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class a_2 extends WebViewClient {
    private final boolean handleIntentUrl;

    public a_2(boolean handleIntentUrl, boolean needDispatchSafeAreaInset) {
        // needDispatchSafeAreaInset is ignored here; the library's client passes safe-area insets
        // to the page when it is set.
        this.handleIntentUrl = handleIntentUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (handleIntentUrl && url != null && url.startsWith("intent://")) {
            try {
                view.getContext().startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
            } catch (Exception ignored) {
                // no activity handles it: the page stays
            }
            return true;
        }
        return false;
    }
}
