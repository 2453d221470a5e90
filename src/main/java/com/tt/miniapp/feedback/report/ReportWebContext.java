/*
 * Pairs a report page's WebView with its hosting activity, both required non-null and fixed at
 * construction.
 */
package com.tt.miniapp.feedback.report;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.tt.miniapp.feedback.entrance.BaseFAQFragment;

class ReportWebContext {
    private final Activity activity;
    private final WebView webView;

    ReportWebContext(@NonNull WebView webView, @NonNull BaseFAQFragment.FAQContext faqContext, @NonNull Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }
}
