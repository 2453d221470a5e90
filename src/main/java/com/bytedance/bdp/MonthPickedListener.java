/*
 * Forwards a year and month picked in month mode to the task's date callback, with null in place
 * of the day.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelDatePicker;

class MonthPickedListener implements WheelDatePicker.OnYearMonthPickListener {
   final ShowDatePickerTask task;

   MonthPickedListener(ShowDatePickerTask task) {
      this.task = task;
   }

   @Override
   public void onDatePicked(String year,
                 String month) {
      this.task.callback.onDatePicked(year, month, null);
   }
}
