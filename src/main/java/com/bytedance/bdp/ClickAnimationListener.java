/*
 * Click listener that first calls the dialog callback's onConfirm, when one is set, and then
 * starts the given animator set, which must not be null.
 */
package com.bytedance.bdp;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 功能描述：点击动画监听
 */
final class ClickAnimationListener implements View.OnClickListener {
    final ModalDialogHelper.ModalDialogCallback callback;
    final AnimatorSet animator;

    ClickAnimationListener(ModalDialogHelper.ModalDialogCallback callback, AnimatorSet animator) {
        this.callback = callback;
        this.animator = animator;
    }

    @Override
    public void onClick(View view) {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        animator.start();
    }
}
