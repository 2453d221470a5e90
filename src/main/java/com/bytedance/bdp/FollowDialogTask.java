/*
 * Runnable that builds and shows an ActionDialog for a follow request; when the dialog's action
 * fires, it asks FollowManager to follow the account for the activity and then sends an
 * "mp_follow_click" event.
 */
package com.bytedance.bdp;

import android.app.Activity;

import java.util.Objects;

class FollowDialogTask implements Runnable {
    final FollowManager owner;
    final Activity activity;
    final FollowRequest request;
    final boolean showToast;

    FollowDialogTask(FollowManager owner, Activity activity, FollowRequest request, boolean showToast) {
        this.owner = owner;
        this.activity = activity;
        this.request = request;
        this.showToast = showToast;
    }

    @Override
    public void run() {
        new ActionDialog(activity, request, showToast, new ActionDialog.ActionCallback() {
            @Override
            public void onAction() {
                FollowManager.followAccount(owner, activity);
                // Throws NullPointerException here if owner is null, after followAccount has run
                // and before the event is sent.
                Objects.requireNonNull(owner);
                new EventBuilder2("mp_follow_click").send();
            }
        }).show();
    }
}
