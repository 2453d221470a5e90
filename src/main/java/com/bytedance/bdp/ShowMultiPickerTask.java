/*
 * Creates a multi-column wheel picker over the stored column list, preselects the stored indexes
 * and shows it. It then attaches cancel, dismiss, confirm and wheel listeners, all of which
 * forward to one BdpMultiPickerCallback.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.tt.miniapp.component.nativeview.picker.wheel.MultiColumnWheelPicker;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpMultiPickerCallback;

import java.util.List;

class ShowMultiPickerTask implements Runnable {
   final BdpMultiPickerCallback callback;
   final Activity activity;
   /**
    * Passed straight to the picker. UiServiceImpl supplies the caller's list of string lists here,
    * and it is marked there as possibly null.
    */
   final List items;
   final int[] selectedIndexes;

   ShowMultiPickerTask(UiServiceImpl service,
                       Activity activity,
                       List items,
                       int[] selectedIndexes,
                       BdpMultiPickerCallback callback) {
      this.activity = activity;
      this.items = items;
      this.selectedIndexes = selectedIndexes;
      this.callback = callback;
   }

   /**
    * run
    */
   @Override
   public void run() {
      MultiColumnWheelPicker pickerView = new MultiColumnWheelPicker<>(this.activity, this.items);
      // selectedIndexes comes from the caller's defaultIndex unchanged.
      pickerView.setSelectedIndexes(this.selectedIndexes);
      pickerView.showPicker();
      pickerView.setCancelListener(new MultiPickerCancelListener(this));
      pickerView.setDismissListener(new MultiPickerDismissListener(this));
      pickerView.setConfirmListener(new MultiPickerConfirmListener(this));
      pickerView.setWheeledListener(new MultiPickerWheelListener(this));
   }
}
