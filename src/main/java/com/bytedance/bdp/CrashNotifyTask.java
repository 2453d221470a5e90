/*
 * Shows a modal dialog reporting a mini app process crash, with the given crash text appended to a
 * fixed message. The dialog service is looked up from PluginManager when the task runs. Confirm
 * and cancel both do nothing, so the dialog only informs.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;

final class CrashNotifyTask implements Runnable {
    final Activity activity;
    final String crashInfo;

    CrashNotifyTask(Activity activity, String crashInfo) {
        this.activity = activity;
        this.crashInfo = crashInfo;
    }

    @Override
    public void run() {
        PluginManager.getInstance().getService(LoadingDialogProvider.class).showModal(activity, null, "miniapp process Crash", "this message only show in local_test .\nCrash info:\n" + crashInfo,
                false, null, null, "Sure", null, new DialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
