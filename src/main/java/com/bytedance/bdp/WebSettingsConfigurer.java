/*
 * Wraps one WebView WebSettings object and applies groups of settings to it: a default profile,
 * zoom with a wide viewport, DOM storage, and a user-agent suffix. Each method writes straight to
 * the wrapped settings, so later calls override earlier ones.
 */
package com.bytedance.bdp;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;

import com.tt.miniapp.util.BitmapDecoder;

public class WebSettingsConfigurer {

    private WebSettings settings;

    public WebSettingsConfigurer(WebSettings settings) {
        this.settings = settings;
    }

    public void enableZoom() {
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
    }

    public void appendUserAgent(String ua) {
        String baseUA = settings.getUserAgentString();
        // The suffix is joined with "; ", so a base "X" and ua "Y" become "X; Y". Each call
        // appends again.
        baseUA += "; " + ua;
        settings.setUserAgentString(baseUA);
    }

    @SuppressLint("NewApi")
    public void applyDefaults() {
        settings.setJavaScriptEnabled(true);
        // setDisplayZoomControls and setAllowContentAccess only exist from API 11.
        // @SuppressLint("NewApi") silences lint for these guarded calls.
        if (Build.VERSION.SDK_INT >= 11) {
            settings.setDisplayZoomControls(false);
            settings.setAllowContentAccess(true);
        }
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // This replaces any user agent set earlier, so appendUserAgent must run after
        // applyDefaults for its suffix to survive.
        settings.setUserAgentString(BitmapDecoder.getDefaultUserAgent());
        settings.setSavePassword(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("utf-8");

        settings.setTextZoom(100);
        // Mixed-content mode only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void enableDomStorage() {
        settings.setDomStorageEnabled(true);
    }
}
