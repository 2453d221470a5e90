/*
 * Relays dismissal of the single-column picker dialog to the task's callback as onDismiss rather
 * than as onCancel.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;

class WheelPickerDismissListener implements DialogInterface.OnDismissListener {
   final ShowWheelPickerTask task;

   WheelPickerDismissListener(ShowWheelPickerTask task) {
      this.task = task;
   }

   /**
    * onDismiss
    */
   @Override
   public void onDismiss(DialogInterface dialog) {
         this.task.callback.onDismiss();
   }
}
