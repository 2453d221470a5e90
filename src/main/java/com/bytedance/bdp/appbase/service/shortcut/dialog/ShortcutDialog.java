/*
 * Builds the whole dialog view in code when the dialog is created. The view is a rounded white
 * column holding the title, the body lines (wrapped in a ScrollView when the list is scrollable),
 * a divider, and a row of two equal-width buttons split by a one-pixel line. Every TextView comes
 * from textView, which applies a TextItem's colour, pixel size, bold flag and click listener. The
 * answered flag links the two ways of closing: a button sets it, and the cancel listener reports
 * cancel only when no button was tapped.
 */
package com.bytedance.bdp.appbase.service.shortcut.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The shortcut dialog laid out from a DialogConfig: title, body lines and two buttons side by
 * side. Each button closes the dialog after telling the callback.
 */
public final class ShortcutDialog extends Dialog {
    /** Told the text of a tapped body line (the "more" line opens the tutorial). */
    public interface TutorialListener {
        void onTutorialRequested(String text);
    }

    @NonNull
    private final DialogConfig config;
    @Nullable
    private final DialogActionListener.DialogCallback callback;
    private boolean answered;

    ShortcutDialog(@NonNull DialogConfig config, @Nullable DialogActionListener.DialogCallback callback) {
        super(config.activity);
        this.config = config;
        this.callback = callback;
        // Touching outside cancels the dialog rather than just dismissing it, so the cancel
        // listener below fires and reports cancel to the callback.
        setCanceledOnTouchOutside(true);
        setOnCancelListener(d -> {
            if (!answered && this.callback != null) {
                this.callback.cancel();
            }
        });
    }

    private int dp(int value) {
        // Rounds to whole pixels; for example, 14 dp at density 3.0 gives 42 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }

    private TextView textView(TextItem item) {
        TextView view = new TextView(getContext());
        view.setText(item.text);
        // A colour of 0 is treated as unset and keeps the TextView's default; a size of 0 or less
        // does the same.
        if (item.textColor != 0) {
            view.setTextColor(item.textColor);
        }
        if (item.textSize > 0) {
            // TextItem sizes are already in pixels, so the PX unit keeps them from being scaled a
            // second time.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize);
        }
        if (item.bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (item.clickListener != null) {
            // The text is turned into a String once, here; a null text hands the listener an empty
            // string.
            final String text = item.text == null ? "" : item.text.toString();
            view.setOnClickListener(v -> item.clickListener.onTutorialRequested(text));
        }
        return view;
    }

    private TextView button(SingleTextItem item, Runnable action) {
        TextView view = textView(item.item);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(14), 0, dp(14));
        // This replaces any tutorial listener that textView set from the item, so button items
        // never report onTutorialRequested. answered is set first, so a later cancel is not
        // reported, and the callback runs after dismiss().
        view.setOnClickListener(v -> {
            answered = true;
            dismiss();
            action.run();
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        TextView title = textView(config.header.item);
        title.setGravity(Gravity.CENTER);
        title.setPadding(dp(20), dp(20), dp(20), dp(8));
        root.addView(title);

        LinearLayout body = new LinearLayout(getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        // The same gravity is set on the column and on each full-width line, so the text is also
        // aligned inside its own TextView.
        body.setGravity(config.content.gravity);
        body.setPadding(dp(20), 0, dp(20), dp(16));
        for (TextItem item : config.content.items) {
            TextView line = textView(item);
            line.setGravity(config.content.gravity);
            line.setPadding(0, dp(4), 0, dp(4));
            body.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Only the scrollable case wraps the body; otherwise a long body makes the dialog taller,
        // since its height is WRAP_CONTENT.
        if (config.content.scrollable) {
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(body);
            root.addView(scroll);
        } else {
            root.addView(body);
        }

        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#e8e8e8"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 on both buttons splits the row equally once the 1 px separator
        // has taken its width.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(button(config.left, () -> {
            if (callback != null) {
                callback.onConfirm();
            }
        }), half);
        View middle = new View(getContext());
        middle.setBackgroundColor(Color.parseColor("#e8e8e8"));
        buttons.addView(middle, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(button(config.right, () -> {
            if (callback != null) {
                callback.onAlternate();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        setContentView(root);
        // The window background is made transparent so the rounded root background shows its
        // corners, and the width is fixed at 300 dp.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
