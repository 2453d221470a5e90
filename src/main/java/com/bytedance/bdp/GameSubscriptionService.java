/*
 * Keeps each subscription as a "uniqueId#type" string in a concurrent set, so subscribe and
 * unsubscribe may run on any thread and repeated requests collapse into one entry.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The running game's subscriptions, by app id and kind. A request without an app id cannot be
 * kept and is answered 11 (drop it); a kept one is answered 0.
 */
public class GameSubscriptionService extends ServiceBase {
    private final Set<String> subscriptions = ConcurrentHashMap.newKeySet();

    public GameSubscriptionService(AppbrandApplicationImpl app) {
        super(app);
    }

    public void subscribe(SubscriptionRequest request, SubscriptionCallback callback) {
        if (TextUtils.isEmpty(request.uniqueId)) {
            callback.onResult(11);
            return;
        }
        // Adding a key that is already present changes nothing, yet the caller still hears 0.
        subscriptions.add(key(request));
        callback.onResult(0);
    }

    public void unsubscribe(SubscriptionRequest request) {
        // Removing a key that is absent does nothing; uniqueId is not checked here.
        subscriptions.remove(key(request));
    }

    private static String key(SubscriptionRequest request) {
        // For example, uniqueId "a1" with type 2 gives "a1#2"; a null id becomes the text "null".
        return request.uniqueId + "#" + request.type;
    }
}
