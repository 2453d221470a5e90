/*
 * Runnable that, when run, asks the listener's owning MoreGameDialogHelper to validate the
 * listener's app info and report through its callback.
 */
package com.bytedance.bdp;

class DelayedAppInfoCallback implements Runnable {
    final JumpConfirmListener listener;

    DelayedAppInfoCallback(JumpConfirmListener jumpConfirmListener) {
        this.listener = jumpConfirmListener;
    }

    @Override
    public void run() {
        JumpConfirmListener confirmListener = this.listener;
        confirmListener.owner.validateAppInfo(confirmListener.entity, confirmListener.callback);
    }
}
