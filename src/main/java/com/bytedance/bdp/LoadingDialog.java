/*
 * onCreate builds the content in code: a vertical, centred LinearLayout holding a ProgressBar and,
 * when the message is non-empty, white centred text below it. The window is made transparent and
 * undimmed, so only the panel shows and the screen behind keeps its brightness.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpbase.util.UIUtils;

/**
 * The loading dialog the UI service hands out: a spinner over the message on a dark rounded
 * panel. Whoever creates it shows and dismisses it.
 */
public class LoadingDialog extends Dialog {
    @Nullable
    private final String message;

    public LoadingDialog(@NonNull Activity activity, @Nullable String message) {
        super(activity);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, e.g. 32 px at density 2; the text's top gap is half that, 16 px.
        int padding = (int) UIUtils.dip2px(getContext(), 16);

        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An ARGB colour: black with alpha 0xCC, so the panel is translucent.
        background.setColor(0xCC000000);
        background.setCornerRadius(UIUtils.dip2px(getContext(), 8));
        panel.setBackground(background);

        panel.addView(new ProgressBar(getContext()));
        // A null or empty message leaves only the spinner.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(getContext());
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, padding / 2, 0, 0);
            panel.addView(text);
        }
        setContentView(panel);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }
}
