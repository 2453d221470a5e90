/*
 * Passes the Android dialog's cancel callback on to the ModalDialog's own cancel listener, reached
 * through the dialog this listener was made for.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;

/**
 * Tells the modal's cancel listener, if one is set, when the dialog is cancelled.
 */
class ModalCancelListener implements DialogInterface.OnCancelListener {
  /**
   * The modal whose cancelListener field is checked on each cancel.
   */
  final ModalDialog holder;

  ModalCancelListener(ModalDialog modalDialog) {
    this.holder = modalDialog;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // The field is read when the cancel happens, so a listener set after building still fires.
    if (this.holder.cancelListener != null) {
      this.holder.cancelListener.onCancel();
    }

  }
}
