/*
 * Reports dismissal of the date picker dialog to the task's callback as onCancel, the same call
 * that a cancel makes.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;

class DatePickerDismissListener implements DialogInterface.OnDismissListener {
   final ShowDatePickerTask task;

   DatePickerDismissListener(final ShowDatePickerTask task) {
      this.task = task;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
         this.task.callback.onCancel();
   }
}
