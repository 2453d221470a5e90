/*
 * Runnable that dismisses the owner's dialog once, clearing the showing flag first so a repeated
 * run does nothing.
 */
package com.bytedance.bdp;

class DismissDialogTask implements Runnable {
    final PublishLoadingDialog owner;

    DismissDialogTask(PublishLoadingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dialog == null || !owner.showing) {
            return;
        }
        owner.showing = false;
        owner.dialog.dismiss();
    }
}
