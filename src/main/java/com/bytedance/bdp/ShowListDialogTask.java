package com.bytedance.bdp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.bytedance.bdp.service.R;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ListDialogListener;

/**
 * Shows a list of items; any click dismisses the dialog and tells the listener the item, a cancel
 * tells it the list was cancelled.
 */
class ShowListDialogTask implements Runnable {
   final Activity activity;
   final ListDialogListener callback;
   final String[] items;

   /**
    * 构造
    */
   ShowListDialogTask(final UiServiceImpl service,
                      Activity activity,
                      final String[] items,
                      final ListDialogListener callback) {
      this.activity = activity;
      this.items = items;
      this.callback = callback;
   }

   /**
    * run
    */
   @Override
   public void run() {
         final Activity activity = this.activity;
         final String[] items = this.items;
         // With a null activity or items nothing is shown and the listener is never called.
         if (activity != null && items != null) {
            final ListDialogListener callback = this.callback;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.bdp_DialogTheme);
            builder.setItems(items, (dialog, which) -> {
               dialog.dismiss();
               if (callback != null) {
                  callback.onItemClick(which);
               }
            });
            builder.setOnCancelListener(dialog -> {
               if (callback != null) {
                  callback.onCancel();
               }
            });
            Dialog alertDialog = builder.create();
            // Touching outside cancels the list, which tells the listener so.
            alertDialog.setCanceledOnTouchOutside(true);
            // Unlike ShowDialogTask, a finishing activity gets no callback at all here.
            if (!activity.isFinishing()) {
               alertDialog.show();
            }
         }
   }
}
