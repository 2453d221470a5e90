package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelPickerView;

/**
 * Passes the confirmed index of each column to the callback, in column order.
 */
class MultiPickerConfirmListener implements WheelPickerView.OnConfirmListener {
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
