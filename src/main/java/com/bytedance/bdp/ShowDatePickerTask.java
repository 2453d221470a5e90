/*
 * Builds and shows a wheel date picker on whichever thread runs it, choosing year, month or day
 * granularity from mode. The picker's cancel, dismiss and pick events are routed to one
 * BdpDatePickerCallback through small listener classes. The constructor only stores the ranges and
 * the current selection, and all view work happens in run.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelDatePicker;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpDatePickerCallback;

class ShowDatePickerTask implements Runnable {
   final BdpDatePickerCallback callback;
   final Activity activity;
   /**
    * Expected to be "year", "month" or "day". Any other value makes run show nothing and call no
    * callback.
    */
   final String mode;
   final int startYear;
   final int endYear;
   final int currentYear;
   final int startMonth;
   final int endMonth;
   final int currentMonth;
   final int startDay;
   final int endDay;
   final int currentDay;

   /**
    * 构造
    */
   ShowDatePickerTask(UiServiceImpl service,
                      String mode,
                      Activity activity,
                      int startYear,
                      int endYear,
                      int currentYear,
                      int startMonth,
                      int endMonth,
                      int currentMonth,
                      int startDay,
                      int endDay,
                      int currentDay,
                      BdpDatePickerCallback callback) {
      this.mode = mode;
      this.activity = activity;
      this.startYear = startYear;
      this.endYear = endYear;
      this.currentYear = currentYear;
      this.startMonth = startMonth;
      this.endMonth = endMonth;
      this.currentMonth = currentMonth;
      this.startDay = startDay;
      this.endDay = endDay;
      this.currentDay = currentDay;
      this.callback = callback;
   }

   /**
    * 创建时间选择器
    */
   @Override
   public void run() {
      WheelDatePicker picker = null;
      // 年
      if (TextUtils.equals(this.mode, "year")) {
         // Year mode uses only the year range and the current year; the month and day of the
         // selection are passed as 0.
         picker = new WheelDatePicker(this.activity, 5);
         picker.setYearRange(this.startYear, this.endYear);
         picker.setSelectedItem(this.currentYear, 0, 0);
      }
      // 月
      else if (TextUtils.equals(this.mode, "month")) {
         // Month mode bounds the range with year and month pairs and ignores every day field.
         picker = new WheelDatePicker(this.activity, 1);
         picker.setMonthRangeStart(this.startYear, this.startMonth);
         picker.setMonthRangeEnd(this.endYear, this.endMonth);
         picker.setSelectedItem(this.currentYear, this.currentMonth, 0);
      }
      // 日
      else if (TextUtils.equals(this.mode, "day")) {
         // Day mode uses all of the start, end and current fields.
         picker = new WheelDatePicker(this.activity, 0);
         picker.setDateRangeStart(this.startYear, this.startMonth, this.startDay);
         picker.setDateRangeEnd(this.endYear, this.endMonth, this.endDay);
         picker.setSelectedItem(this.currentYear, this.currentMonth, this.currentDay);
      }
      // A null picker means mode matched none of the three values, so nothing is shown.
      if (picker != null) {
         picker.setLabels(null, null, null, null, null);
         // Cancel and dismiss are both reported to the callback as onCancel.
         picker.setCancelListener(new DatePickerCancelListener(this));
         picker.setDismissListener(new DatePickerDismissListener(this));
         WheelDatePicker.OnDatePickListener pickedListener;
         // The mode test is repeated so each granularity gets a listener that fills only its own
         // parts. Year passes null for month and day, and month passes null for day.
         if (TextUtils.equals(this.mode, "year")) {
            pickedListener = new YearPickedListener(this);
            picker.setOnDatePickListener(pickedListener);
         }else {
            if (TextUtils.equals(this.mode, "month")) {
               pickedListener = new MonthPickedListener(this);
               picker.setOnDatePickListener(pickedListener);
            } else if (TextUtils.equals(this.mode, "day")) {
               pickedListener = new DayPickedListener(this);
               picker.setOnDatePickListener(pickedListener);
            }
         }
         // Shown only after the labels and every listener have been set.
         picker.showPicker();
      }
   }
}
