/*
 * Plain value object; both fields are public, final and set only by the constructor.
 */
package com.bytedance.bdp;

/**
 * A subscription of the running app: the app's unique id and the kind of notice subscribed to.
 */
public class SubscriptionRequest {
    public final String uniqueId;
    public final int type;

    public SubscriptionRequest(String uniqueId, int type) {
        this.uniqueId = uniqueId;
        this.type = type;
    }
}
