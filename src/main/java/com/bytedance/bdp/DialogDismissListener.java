/*
 * Dismisses the held dialog when the animator it listens to ends, so a closing animation finishes
 * before the dialog goes away.
 */
package com.bytedance.bdp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

final class DialogDismissListener extends AnimatorListenerAdapter {
  final Dialog dialog;

  DialogDismissListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    this.dialog.dismiss();
  }
}
