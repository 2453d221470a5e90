/*
 * Reports a cancel from the time picker to the task's callback as onCancel.
 */
package com.bytedance.bdp;

class TimePickerCancelListener implements BasePicker.OnCancelListener {
   final ShowTimePickerTask task;

   TimePickerCancelListener(ShowTimePickerTask task) {
      this.task = task;
   }

   /**
    * onCancel
    */
   @Override
   public void onCancel() {
         this.task.callback.onCancel();
   }
}
