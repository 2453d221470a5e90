/*
 * Animator listener that dismisses the held ModalDialog only once the animation ends, so the
 * dialog stays visible for the whole closing animation.
 */
package com.bytedance.bdp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画关闭弹窗的Listener
 */
class DismissAnimatorListener extends AnimatorListenerAdapter {
  final ModalDialog dialog;

  DismissAnimatorListener(ModalDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    dialog.dismiss();
  }
}
