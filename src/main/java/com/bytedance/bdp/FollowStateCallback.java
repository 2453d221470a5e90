/*
 * Passes the result of a follow-state sync to an ActionDialog. On success it stores the followed
 * flag on the dialog and refreshes the dialog; on failure it only logs and leaves the dialog
 * unchanged.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

class FollowStateCallback implements ResultCallback {

    final ActionDialog dialog;

    FollowStateCallback(ActionDialog followDialog) {
        this.dialog = followDialog;
    }

    @Override
    public void onFailure(Throwable th) {
        AppBrandLogger.logError("MicroGameFollowDialog", "requestAndSyncFollowState sync failed");
    }

    @Override
    public void onComplete(boolean followed) {
        this.dialog.followed = followed;
        this.dialog.refreshFollowState();
    }
}
