/*
 * Runnable that shows the given message to the user. If the context is an Activity that is not
 * finishing, the message appears in a modal dialog with a single confirm button. Any other context
 * gets a toast instead, and a null context does nothing. The StringBuilder is only read when run
 * executes, so text appended before then is included.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;
import com.tt.miniapp.R;
import com.tt.miniapphost.util.ResourceUtil;

final class ErrorDialogTask implements Runnable {

  final Context context;
  final StringBuilder message;

  ErrorDialogTask(Context context, StringBuilder message) {
    this.context = context;
    this.message = message;
  }

  @Override
  public void run() {
    Context context = this.context;
    if (context == null) {
      return;
    }
    // Showing a dialog on a finishing Activity can fail, so that case falls back to the toast.
    if (context instanceof Activity && !((Activity) context).isFinishing()) {


      PluginManager.getInstance().getService(LoadingDialogProvider.class).showModal(
          (Activity) context,
          null,
          null,
          this.message.toString(),
          false,
          null,
          null,
          ResourceUtil.getString(R.string.microapp_m_determine),
          null,
          new DialogListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
          }

      );
    } else {
      ToastHelper.showToast(this.context, this.message.toString(), 0L, null);
    }
  }
}
