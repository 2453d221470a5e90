package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.bdp.service.R;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ListDialogListener;

/**
 * Shows a list of items; any click dismisses the dialog and cancel goes through the same proxy
 * callback.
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
            ListDialogCallback tmpProxyCb = new ListDialogCallback(this);
            ListDialog.Builder builder = new ListDialog.Builder(activity, R.style.bdp_DialogTheme);
            builder.setItems(items, new ClickDismissListener(tmpProxyCb));
            builder.setOnCancelListener(new ListDialogCancelAdapter(tmpProxyCb));
            Dialog alertDialog = builder.create();
            // Touching outside cancels the list, which goes through the cancel adapter.
            alertDialog.setCanceledOnTouchOutside(true);
            // Unlike ShowDialogTask, a finishing activity gets no callback at all here.
            if (!activity.isFinishing()) {
               alertDialog.show();
            }
         }
   }
}
