/*
 * Relays the multi-column picker's cancel event to the task's callback as onCancel.
 */
package com.bytedance.bdp;

class MultiPickerCancelListener implements BasePicker.OnCancelListener {
   final ShowMultiPickerTask task;

   MultiPickerCancelListener(ShowMultiPickerTask task) {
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
