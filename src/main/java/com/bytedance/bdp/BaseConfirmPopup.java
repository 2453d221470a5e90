/*
 * show builds the whole panel in code and keeps the Dialog, which dismiss closes. The confirm
 * button dismisses and then calls onSubmit; the cancel button and cancelling the dialog itself
 * (back key or outside tap) call onCancel.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A panel that rises from the screen's bottom with a cancel and a confirm at its top and the
 * subclass's content below; confirming hands over to onSubmit.
 */
public abstract class BaseConfirmPopup<V extends View> {
    @NonNull
    public final Activity activity;
    @Nullable
    private Dialog dialog;

    public BaseConfirmPopup(@NonNull Activity activity) {
        this.activity = activity;
    }

    @NonNull
    public Activity getActivity() {
        return activity;
    }

    @NonNull
    protected abstract V createContentView();

    /** The user confirmed. */
    public abstract void onSubmit();

    /** The user cancelled; nothing to do by default. */
    public void onCancel() {
    }

    public void show() {
        // A second show while the panel is up does nothing; once it has been dismissed, a new
        // Dialog and a fresh content view are made.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // 16 dp in pixels: on a screen density of 3.0 the padding is 48 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> {
            // Dismissed first, so the panel is gone before the subclass reacts.
            dismiss();
            onCancel();
        });
        TextView confirm = new TextView(activity);
        confirm.setText(android.R.string.ok);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        // Both buttons get weight 1 and zero width, so each takes half the bar; confirm's END
        // gravity puts its text at the bar's far end.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        root.addView(createContentView());
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as its content, held at the bottom by the gravity set
            // above.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnCancelListener(d -> onCancel());
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
