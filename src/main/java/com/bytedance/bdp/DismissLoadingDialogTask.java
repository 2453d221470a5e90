/*
 * Dismisses the loading dialog the pre-edit manager holds, when the task runs.
 */
package com.bytedance.bdp;

/**
 * Closes the pre-edit loading dialog on the thread it runs on (the UI thread).
 */
class DismissLoadingDialogTask implements Runnable {
    final PreEditManager manager;

    DismissLoadingDialogTask(PreEditManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The field is read at run time, so whatever dialog the manager holds then is closed; a
        // null or hidden dialog is left alone.
        if (manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
            manager.loadingDialog.dismiss();
        }
    }
}
