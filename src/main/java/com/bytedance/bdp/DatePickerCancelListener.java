/*
 * Forwards the date picker's cancel event to the owning task's callback as onCancel.
 */
package com.bytedance.bdp;

class DatePickerCancelListener implements BasePicker.OnCancelListener {
   final ShowDatePickerTask task;

   DatePickerCancelListener(ShowDatePickerTask task) {
      this.task = task;
   }

   @Override
   public void onCancel() {
         this.task.callback.onCancel();
   }
}
