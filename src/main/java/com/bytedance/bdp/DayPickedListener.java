/*
 * Passes the year, month and day strings picked in day mode straight to the task's callback.
 * ShowDatePickerTask attaches this listener only when mode is "day".
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelDatePicker;

class DayPickedListener implements WheelDatePicker.OnYearMonthDayPickListener {
   final ShowDatePickerTask task;

   DayPickedListener(ShowDatePickerTask task) {
      this.task = task;
   }

   @Override
   public void onDatePicked(String year,
                 String month,
                 String day) {
         this.task.callback.onDatePicked(year, month, day);
   }
}
