/*
 * Forwards a year picked in year mode to the task's date callback, passing null for both the month
 * and the day.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelDatePicker;

class YearPickedListener implements WheelDatePicker.OnYearPickListener {
    final ShowDatePickerTask task;

    YearPickedListener(ShowDatePickerTask task) {
        this.task = task;
    }

    @Override
    public void onDatePicked(String year) {
        this.task.callback.onDatePicked(year, null, null);
    }
}
