/*
 * Runnable that dismisses the PreEditManager's loading dialog when it is run.
 */
package com.bytedance.bdp;

class DismissRunnable implements Runnable {
    final PreEditManager holder;

    DismissRunnable(PreEditManager preEditManager) {
        this.holder = preEditManager;
    }


    public void run() {
        this.holder.loadingDialog.dismiss();
    }
}
