package com.bytedance.bdp;

/**
 * Runs the follow requests of a game (such as the request for the follow state) synchronously.
 */
class FollowMethodImpl {
    /** The raw answer text of the request. */
    Object request(RequestParams params) {
        return new FollowRequestImpl(this, params).call();
    }
}
