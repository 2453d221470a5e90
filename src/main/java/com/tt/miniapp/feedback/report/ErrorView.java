/*
 * Full-screen white error panel that shows an icon, a message and a tappable retry link after it.
 * The constructor inflates the layout and starts in the load-failure state. setErrorCode then
 * picks the icon and message and rebuilds the text. A tap on the link is handled by
 * RetryClickableSpan, which reads the listener stored here.
 */
package com.tt.miniapp.feedback.report;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tt.miniapp.R;

public class ErrorView extends FrameLayout {
    private TextView text;
    private ImageView icon;
    private String errorMessage;
    private SpannableString retrySpan;
    /**
     * Package-visible so RetryClickableSpan can read it; while it is null, retry taps do nothing.
     */
    OnRetrySpanClickListener retryListener;

    public ErrorView(@NonNull Context context) {
        super(context);

        inflate(context, R.layout.microapp_m_error_view, this);
        setBackgroundColor(Color.WHITE);

        setErrorCode(1);
    }

    public void setOnRetrySpanClickListener(OnRetrySpanClickListener listener) {
        retryListener = listener;
    }

    /**
     * Code 0 selects the network-exception icon and text; any other value, such as the 1 the
     * constructor passes, selects load failure.
     */
    public void setErrorCode(int errorCode) {
        // Views are looked up lazily on the first call, which the constructor makes after
        // inflating; later calls reuse them.
        if (icon == null) {
            icon = findViewById(R.id.microapp_m_iv_icon);
        }
        if (text == null) {
            text = findViewById(R.id.microapp_m_tv_text);
            // Without LinkMovementMethod, the ClickableSpan inside the text would not receive
            // taps.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (errorCode != 0) {
            icon.setImageResource(R.drawable.microapp_m_load_fail);
            errorMessage = getResources().getString(R.string.microapp_m_load_fail);
        } else {
            icon.setImageResource(R.drawable.microapp_m_net_exception);
            errorMessage = getResources().getString(R.string.microapp_m_net_exception);
        }
        // The retry span is built once and reused, so its size span keeps the text size read on
        // that first call.
        if (retrySpan == null) {
            retrySpan = new SpannableString(getResources().getString(R.string.microapp_m_click_to_retry));
            retrySpan.setSpan(new AbsoluteSizeSpan((int) text.getTextSize()), 0, retrySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            retrySpan.setSpan(new RetryClickableSpan(this), 0, retrySpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            retrySpan.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, retrySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The final text is the message, a space, then the styled retry link.
        text.setText(new SpannableStringBuilder(errorMessage).append(" ").append(retrySpan));
    }

    public interface OnRetrySpanClickListener {
    }
}
