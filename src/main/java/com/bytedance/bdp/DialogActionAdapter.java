package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.shortcut.dialog.DialogActionListener;

/**
 * Maps dialog actions onto the result listener: cancel gives 0, confirm gives 1, and dismiss is
 * passed on.
 */
final class DialogActionAdapter implements DialogActionListener.DialogCallback {
    final DialogResultListener listener;

    DialogActionAdapter(DialogResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void cancel() {
        DialogResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(0);
        }
    }

    @Override
    public void confirm() {
        DialogResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(1);
        }
    }

    @Override
    public void dismiss() {
        DialogResultListener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
