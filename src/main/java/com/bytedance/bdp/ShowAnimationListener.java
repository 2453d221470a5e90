/*
 * Holds the AnimatorSet it is given and starts that same set every time the dialog shows, so a
 * dialog shown twice plays it again.
 */
package com.bytedance.bdp;

import android.animation.AnimatorSet;
import android.content.DialogInterface;

/**
 * Plays the modal dialog's entry animation once the dialog shows.
 */
final class ShowAnimationListener implements DialogInterface.OnShowListener {
    final AnimatorSet animator;

    ShowAnimationListener(AnimatorSet animator) {
        this.animator = animator;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        animator.start();
    }
}
