/*
 * Forwards each wheel movement of the multi-column picker to the task's callback, with both
 * indexes and the object argument unchanged and in the same order. ShowMultiPickerTask registers
 * it after the picker is shown.
 */
package com.bytedance.bdp;

import com.tt.miniapp.component.nativeview.picker.wheel.MultiColumnWheelPicker;

class MultiPickerWheelListener implements MultiColumnWheelPicker.OnWheelListener {
   final ShowMultiPickerTask task;

   MultiPickerWheelListener(ShowMultiPickerTask task) {
      this.task = task;
   }

   /**
    * onWheeled
    */
   @Override
   public void onWheeled(int selectedProvinceIndex,
                         int selectedCityIndex,
                         Object provinceList_) {
      this.task.callback.onWheeled(selectedProvinceIndex, selectedCityIndex, provinceList_);
   }
}
