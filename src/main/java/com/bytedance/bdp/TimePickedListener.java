/*
 * Forwards the hour and minute strings picked in the time picker to the owning task's callback,
 * unchanged and in that order.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelTimePicker;

class TimePickedListener implements WheelTimePicker.OnTimePickListener {
   final ShowTimePickerTask task;

   /**
    * onTimePicked
    */
   @Override
   public void onTimePicked(String hour,
                 String minute) {
      this.task.callback.onTimePicked(hour, minute);
   }

   TimePickedListener(ShowTimePickerTask task) {
      this.task = task;
   }
}
