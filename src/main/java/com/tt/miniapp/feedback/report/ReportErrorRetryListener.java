/*
 * Keeps the common report fragment for use as the error view's retry-span click listener.
 */
package com.tt.miniapp.feedback.report;

class ReportErrorRetryListener implements ErrorView.OnRetrySpanClickListener {
    final ReportCommonFragment fragment;

    ReportErrorRetryListener(ReportCommonFragment fragment) {
        this.fragment = fragment;
    }
}
