/*
 * Click listener that first cancels the dialog callback, when one was given, and then starts the
 * animator, which must be non-null.
 */
package com.bytedance.bdp;

import android.animation.AnimatorSet;
import android.view.View;

final class CancelAnimatorClickListener implements View.OnClickListener {
    final ModalDialogHelper.ModalDialogCallback cancelable;
    final AnimatorSet animator;

    CancelAnimatorClickListener(ModalDialogHelper.ModalDialogCallback cancelable, AnimatorSet animator) {
        this.cancelable = cancelable;
        this.animator = animator;
    }

    @Override
    public void onClick(View v) {
        if (cancelable != null) {
            cancelable.cancel();
        }
        // The animation starts even when no callback was given.
        animator.start();
    }
}
