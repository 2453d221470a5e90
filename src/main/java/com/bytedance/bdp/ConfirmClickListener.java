/*
 * Handles a tap on confirm by telling the callback first and only then starting the exit
 * animation.
 */
package com.bytedance.bdp;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * The modal dialog's confirm button: tells the callback, then plays the exit animation, whose end
 * dismisses the dialog (as CancelAnimatorClickListener does for cancel).
 */
final class ConfirmClickListener implements View.OnClickListener {
    final ModalDialogHelper.ModalDialogCallback callback;
    final AnimatorSet animator;

    ConfirmClickListener(ModalDialogHelper.ModalDialogCallback callback, AnimatorSet animator) {
        this.callback = callback;
        this.animator = animator;
    }

    @Override
    public void onClick(View v) {
        // A null callback only skips the notification; the animation still runs.
        if (callback != null) {
            callback.onConfirm();
        }
        animator.start();
    }
}
