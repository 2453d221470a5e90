/*
 * Immutable pair of the account name and the callback that later receives the follow outcome, both
 * set once in the constructor.
 */
package com.bytedance.bdp;

/**
 * One ask of a game to have its official account followed: the name the dialog shows, and who is
 * told the outcome.
 */
class FollowRequest {
    final String accountName;
    final ErrorCallback callback;

    FollowRequest(String accountName, ErrorCallback callback) {
        this.accountName = accountName;
        this.callback = callback;
    }
}
