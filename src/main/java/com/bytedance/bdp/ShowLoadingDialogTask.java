/*
 * Reads manager.loadingDialog when it runs, not when it is built, so a dialog set or cleared in
 * between is respected; null means nothing happens.
 */
package com.bytedance.bdp;

/**
 * Shows the pre-edit loading dialog on the thread it runs on (the UI thread).
 */
class ShowLoadingDialogTask implements Runnable {
    final PreEditManager manager;

    ShowLoadingDialogTask(PreEditManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.loadingDialog != null) {
            manager.loadingDialog.show();
        }
    }
}
