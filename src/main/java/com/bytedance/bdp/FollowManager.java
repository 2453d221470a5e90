/*
 * Holds a follow request and drives its two steps. handleFollowResult reacts to the sign-in check
 * by handing FollowDialogTask to the UI thread or failing at once. followAccount gives the
 * request's callback to a FollowAccountAction, which calls the host.
 */
package com.bytedance.bdp;

import android.app.Activity;

/**
 * The follow flow of a game's official account: after the sign-in check the follow dialog asks,
 * and its action follows the account through the host. The outcome goes to the request of the
 * flow.
 */
class FollowManager {
    private final FollowRequest request;

    FollowManager(FollowRequest request) {
        this.request = request;
    }

    /** Follows the account through the host; the host's answer goes to the request's callback. */
    static void followAccount(FollowManager owner, Activity activity) {
        new FollowAccountAction(owner.request.callback).execute(activity);
    }

    /**
     * The sign-in check before following ended: when it passed the follow dialog shows, else the
     * request fails (code 1, as the host's failures without a code).
     */
    static void handleFollowResult(FollowManager owner, Activity activity, FollowRequest request, boolean success) {
        if (success) {
            ThreadUtils2.runOnUiThread(new FollowDialogTask(owner, activity, request, true));
        } else {
            // A failed check fails the request passed in, on the calling thread, and no dialog is
            // shown.
            request.callback.onError(1, "auth deny");
        }
    }
}
