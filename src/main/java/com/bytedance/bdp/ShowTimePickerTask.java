/*
 * Shows a wheel time picker with a preset time and an allowed range from minHour:minMinute to
 * maxHour:maxMinute. Picks, cancels and dismissals are reported to one BdpTimePickerCallback
 * through three listener classes. All view work happens in run; the constructor only stores
 * values.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelTimePicker;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpTimePickerCallback;

class ShowTimePickerTask implements Runnable {
   final Activity activity;
   final int preHour;
   final int preMinute;
   final int minHour;
   final int minMinute;
   final int maxHour;
   final int maxMinute;
   final BdpTimePickerCallback callback;

   /**
   * 构造
   */
   ShowTimePickerTask(UiServiceImpl service,
                       Activity activity,
                       int preHour,
                       int preMinute,
                       int minHour,
                       int minMinute,
                       int maxHour,
                       int maxMinute,
                       BdpTimePickerCallback callback) {
      this.activity = activity;
      this.preHour = preHour;
      this.preMinute = preMinute;
      this.minHour = minHour;
      this.minMinute = minMinute;
      this.maxHour = maxHour;
      this.maxMinute = maxMinute;
      this.callback = callback;
   }

   /**
   * run
   */
   @Override
   public void run() {
       WheelTimePicker pickerDialog = new WheelTimePicker(this.activity, 3);
      // The preset time is applied before the range bounds are set, and all values come from the
      // caller without checks here.
      pickerDialog.setSelectedTime(this.preHour, this.preMinute);
      pickerDialog.setTimeRangeStart(this.minHour, this.minMinute);
      pickerDialog.setTimeRangeEnd(this.maxHour, this.maxMinute);
      pickerDialog.setCancelListener(new TimePickerCancelListener(this));
      pickerDialog.setDismissListener(new TimePickerDismissListener(this));
      // Unlike in the date picker, dismissal here reaches callback.onDismiss rather than onCancel.
      pickerDialog.setOnTimePickListener(new TimePickedListener(this));
      pickerDialog.showPicker();
   }
}
