/*
 * Forwards the picked index and item to the task's callback, casting the item to String to match
 * the list of strings that UiServiceImpl supplies.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelSinglePicker;

class WheelItemPickedListener implements WheelSinglePicker.OnItemPickedListener {
   final ShowWheelPickerTask task;

   @Override
   public void onItemPicked(int selectedIndex, Object selectedItem) {
         this.task.callback.onItemPicked(selectedIndex, (String) selectedItem);
   }

   WheelItemPickedListener(ShowWheelPickerTask task) {
         this.task = task;
   }
}
