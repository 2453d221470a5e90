package com.bytedance.bdp;

/**
 * Runnable that shows the PreEditManager's loading dialog when it is run.
 */
class ShowRunnable implements Runnable {
    final PreEditManager holder;

    ShowRunnable(PreEditManager preEditManager) {
        this.holder = preEditManager;
    }


    public void run() {
        this.holder.loadingDialog.show();
    }
}
