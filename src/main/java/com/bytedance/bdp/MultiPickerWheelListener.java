package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelPickerView;

/**
 * Forwards each wheel move with the two indexes and the third object unchanged.
 */
class MultiPickerWheelListener implements WheelPickerView.OnWheelListener {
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
