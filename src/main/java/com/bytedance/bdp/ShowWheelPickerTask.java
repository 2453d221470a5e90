/*
 * Shows a single-column wheel picker over the stored items with one preselected index, forwarding
 * picks, cancels and dismissals to a BdpNormalPickerCallback. All work happens in run; the
 * constructor only stores the arguments.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelSinglePicker;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpNormalPickerCallback;

import java.util.List;

class ShowWheelPickerTask implements Runnable {
   final Activity activity;
   final BdpNormalPickerCallback callback;
   final int selectedIndex;
   /**
    * UiServiceImpl passes the caller's list of strings here, and WheelItemPickedListener casts
    * each picked item back to String.
    */
   final List items;

   /**
    * 构造
    */
   ShowWheelPickerTask(final UiServiceImpl service,
                       Activity activity,
                       final List items,
                       final BdpNormalPickerCallback callback,
                       int selectedIndex) {
      this.activity = activity;
      this.items = items;
      this.callback = callback;
      this.selectedIndex = selectedIndex;
   }

   /**
    * run
    */
   @Override
   public void run() {
      WheelSinglePicker pickerDialog = new WheelSinglePicker<>(this.activity, this.items);
      pickerDialog.setCancelListener(new WheelPickerCancelListener(this));
      pickerDialog.setDismissListener(new WheelPickerDismissListener(this));
      pickerDialog.setOnItemPickedListener(new WheelItemPickedListener(this));
      // The index is set after the listeners are attached and before showPicker, so it is in place
      // by the time the picker is shown.
      pickerDialog.setSelectedIndex(this.selectedIndex);
      pickerDialog.showPicker();
   }
}
