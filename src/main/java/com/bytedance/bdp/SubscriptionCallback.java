/*
 * Single callback that takes the result code of a subscription request.
 */
package com.bytedance.bdp;

/**
 * Told how a subscription request went: 0 subscribed, 11 the app may not subscribe (the request is
 * to be dropped).
 */
public interface SubscriptionCallback {
    void onResult(int code);
}
