/*
 * Passes the indexes array from the multi-column picker's confirm event to the task's callback,
 * unchanged and as the same array.
 */
package com.bytedance.bdp;

import com.tt.miniapp.component.nativeview.picker.wheel.MultiColumnWheelPicker;

class MultiPickerConfirmListener implements MultiColumnWheelPicker.OnConfirmListener {
   final ShowMultiPickerTask task;

   MultiPickerConfirmListener(final ShowMultiPickerTask task) {
      this.task = task;
   }

   /**
    * onConfirm
    */
   @Override
   public void onConfirm(int[] currentIndexes) {
      this.task.callback.onConfirm(currentIndexes);
   }
}
