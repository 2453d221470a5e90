/*
 * Reports dismissal of the time picker dialog to the task's callback as onDismiss, separately from
 * the cancel path.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;

class TimePickerDismissListener implements DialogInterface.OnDismissListener {
   final ShowTimePickerTask task;

   TimePickerDismissListener(final ShowTimePickerTask task) {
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
