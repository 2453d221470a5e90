/*
 * Builds a ModalDialog from the stored text, flags and DialogListener and shows it on whichever
 * thread runs it, forwarding the dialog's confirm and cancel to the listener. If the activity is
 * finishing or destroyed, or if show throws, the listener gets onCancel instead. This way a dialog
 * that never appears still reports an outcome.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.os.Build;

import com.tt.miniapphost.AppBrandLogger;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;

class ShowDialogTask implements Runnable {
   final Activity activity;
   final String title;
   final String content;
   final boolean cancelable;
   final boolean canceledOnTouchOutside;
   final String confirmText;
   final String cancelText;
   final DialogListener listener;

   /**
    * 构造
    */
   ShowDialogTask(UiServiceImpl service,
                  Activity activity,
                  String title,
                  String content,
                  boolean cancelable,
                  boolean canceledOnTouchOutside,
                  String confirmText,
                  String cancelText,
                  DialogListener listener) {
      this.activity = activity;
      this.title = title;
      this.content = content;
      this.cancelable = cancelable;
      this.canceledOnTouchOutside = canceledOnTouchOutside;
      this.confirmText = confirmText;
      this.cancelText = cancelText;
      this.listener = listener;
   }

   @Override
   public void run() {
         ModalDialog alertDialog = ModalDialog.Builder.create(this.activity)
               .setTitle(this.title)
               .setContent(this.content)
               .setCancelable2(this.cancelable)
               .setCanceledOnTouchOutside(this.canceledOnTouchOutside)
               .setConfirmText(this.confirmText)
               .setCancelText(this.cancelText)
               .setCancelListener(new ModalDialog.CancelListener() {
                  @Override
                  public void onCancel() {
                           ShowDialogTask.this.listener.onCancel();
                  }
               })
               .setConfirmListener(new ModalDialog.ConfirmListener() {
                  @Override
                  public void onConfirm() {
                           ShowDialogTask.this.listener.onConfirm();
                  }
               })
               .build();
         // A finishing activity is not used to show the dialog; this case falls through to the
         // onCancel at the end.
         boolean finished = this.activity.isFinishing();
         if (finished) {
            AppBrandLogger.d("BdpHostBaseUIServiceImpl", "activity is finishing,return");
         } else if (Build.VERSION.SDK_INT >= 17 && this.activity.isDestroyed()) {
            AppBrandLogger.d("BdpHostBaseUIServiceImpl", "activity is destroyed,return");
         } else {
            boolean isException = false;
            // A Throwable from show is logged and turned into onCancel rather than propagating to
            // the caller.
            try {
               alertDialog.show();
            } catch (Throwable e) {
               AppBrandLogger.d("BdpHostBaseUIServiceImpl", e);
               isException = true;
            }
            // Only a successful show returns early. The finishing, destroyed and exception paths
            // all reach the onCancel below.
            if (!isException) {
               return;
            }
         }
         this.listener.onCancel();
   }
}
