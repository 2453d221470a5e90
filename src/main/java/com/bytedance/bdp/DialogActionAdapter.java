package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.shortcut.dialog.DialogActionListener;

/**
 * Maps dialog actions onto the result listener: the right (cancel) button gives 0, the left
 * (confirm) button gives 1, and closing without a button is passed on as a dismiss.
 */
final class DialogActionAdapter implements DialogActionListener.DialogCallback {
    final DialogResultListener listener;

    DialogActionAdapter(DialogResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAlternate() {
        DialogResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(0);
        }
    }

    @Override
    public void onConfirm() {
        DialogResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(1);
        }
    }

    @Override
    public void cancel() {
        DialogResultListener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
