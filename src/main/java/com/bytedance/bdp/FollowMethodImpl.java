package com.bytedance.bdp;

/**
 * The follow requests of a game (such as the request for the follow state), each run
 * synchronously by FollowRequestImpl or FollowRequestTask.
 */
class FollowMethodImpl {
}
