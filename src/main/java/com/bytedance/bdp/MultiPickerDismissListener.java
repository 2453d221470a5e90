/*
 * Turns dismissal of the multi-column picker dialog into an onCancel call on the task's callback,
 * the same call that a cancel makes.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;

class MultiPickerDismissListener implements DialogInterface.OnDismissListener {
   final ShowMultiPickerTask task;

   MultiPickerDismissListener(ShowMultiPickerTask task) {
      this.task = task;
   }

   /**
    * onDismiss
    */
   @Override
   public void onDismiss(DialogInterface dialog) {
      this.task.callback.onCancel();
   }
}
