/*
 * Routes a ResultCallback outcome to FollowManager.handleFollowResult with the stored owner,
 * activity and request; a thrown failure counts as unsuccessful, and a completion passes its flag
 * through.
 */
package com.bytedance.bdp;

import android.app.Activity;

class AuthDialogCallback implements ResultCallback {
    final FollowManager owner;
    final Activity activity;
    final FollowRequest request;

    AuthDialogCallback(FollowManager owner, Activity activity, FollowRequest request) {
        this.owner = owner;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onFailure(Throwable throwable) {
        FollowManager.handleFollowResult(owner, activity, request, false);
    }

    @Override
    public void onComplete(boolean success) {
        FollowManager.handleFollowResult(owner, activity, request, success);
    }
}
