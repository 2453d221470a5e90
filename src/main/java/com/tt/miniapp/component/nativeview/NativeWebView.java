/*
 * Checks a url by parsing it with Uri and accepting only the http or https scheme, in any letter
 * case. A null url, a relative url with no scheme, and every other scheme give false.
 */
package com.tt.miniapp.component.nativeview;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * The web view an app page embeds: which urls it may open (web pages only, no scripts or other
 * schemes).
 */
public final class NativeWebView {
    private NativeWebView() {
    }

    public static boolean isSafeUrl(@Nullable String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }
}
