/*
 * Adds cancel and dismiss callbacks to the confirm popup. onCancel only forwards to the cancel
 * listener. dismiss first closes the panel through the base class and then posts the dismiss
 * listener to the main looper, so the listener runs on the main thread on a later turn of the
 * loop.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A picker shown as a bottom confirm panel. Besides the confirm it tells a cancel to its cancel
 * listener, and the panel going away (after confirm or cancel) to its dismiss listener, after the
 * confirm or cancel has been handled.
 */
public abstract class BasePicker<V extends View> extends BaseConfirmPopup<V> {

    public interface OnCancelListener {
        void onCancel();
    }

    @Nullable
    private OnCancelListener cancelListener;
    @Nullable
    private DialogInterface.OnDismissListener dismissListener;

    public BasePicker(@NonNull Activity activity) {
        super(activity);
    }

    public void setCancelListener(@Nullable OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void showPicker() {
        show();
    }

    @Override
    public void onCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener is read now, so clearing it after dismiss still lets the posted call run.
        final DialogInterface.OnDismissListener listener = dismissListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The dialog argument is always null, so a listener must not use it.
                    listener.onDismiss(null);
                }
            });
        }
    }
}
