/*
 * Clickable span inside the ErrorView text that restarts the report page. A tap shows the loading
 * view and reloads the WebView of the fragment held by the listener. Drawing applies the
 * retry-link color and an underline over the default link style.
 */
package com.tt.miniapp.feedback.report;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tt.miniapp.R;

class RetryClickableSpan extends ClickableSpan {
    final ErrorView errorView;

    @Override
    public void onClick(@NonNull View widget) {
        // With no listener a tap does nothing; the stored listener is cast to
        // ReportErrorRetryListener to reach its fragment.
        if (errorView.retryListener != null) {
            ReportErrorRetryListener listener = (ReportErrorRetryListener) errorView.retryListener;
            listener.fragment.showLoading();
            listener.fragment.webView.reload();
        }
    }

    RetryClickableSpan(ErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // ClickableSpan 默认样式
        super.updateDrawState(ds);

        // Color and underline are set after super, so they override the default link look.
        ds.setColor(errorView.getResources().getColor(R.color.microapp_m_retry_hyperlink));
        ds.setUnderlineText(true);
    }
}
