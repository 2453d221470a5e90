/*
 * Relays a cancel from the single-column picker to the task's callback as onCancel.
 */
package com.bytedance.bdp;

class WheelPickerCancelListener implements BasePicker.OnCancelListener {
   final ShowWheelPickerTask task;

   WheelPickerCancelListener(ShowWheelPickerTask task) {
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
