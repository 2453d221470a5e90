/*
 * A process-wide singleton that looks methods up by name in a ConcurrentHashMap and forwards calls
 * and activity results to them. An unknown name gives false for both activity-result queries and a
 * failure result for invocations. invokeMethodSync reuses invokeHostMethod and returns whatever
 * the callback received before the call returned.
 */
package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's methods by name. A method the host does not offer answers a failure.
 */
public class BdpHostMethodManager {
    private static final BdpHostMethodManager INSTANCE = new BdpHostMethodManager();

    private final Map<String, BdpHostMethod> methods = new ConcurrentHashMap<>();

    public static BdpHostMethodManager getInstance() {
        return INSTANCE;
    }

    public boolean shouldListenActivityResult(String method, JSONObject args) {
        BdpHostMethod hostMethod = methods.get(method);
        return hostMethod != null && hostMethod.shouldListenActivityResult(args);
    }

    public boolean onActivityResult(String method, int requestCode, int resultCode, Intent data) {
        BdpHostMethod hostMethod = methods.get(method);
        return hostMethod != null && hostMethod.onActivityResult(requestCode, resultCode, data);
    }

    public void invokeHostMethod(Activity activity, String method, JSONObject args, BdpHostMethod.ResultCallback callback) {
        BdpHostMethod hostMethod = methods.get(method);
        if (hostMethod == null) {
            // This failure is answered at once through the callback, so invokeMethodSync returns
            // it, not null, for an unknown name.
            callback.onResult(BdpHostMethodResult.Builder.createFail("host method not supported: " + method).build());
            return;
        }
        hostMethod.call(activity, args, callback);
    }

    /**
     * The answer of a method that answers at once; null when it answers later (or not at all).
     */
    public BdpHostMethodResult invokeMethodSync(Activity activity, String method, JSONObject args) {
        // A one-element array is used because the lambda can only capture effectively final
        // locals. A result delivered after invokeHostMethod returns is written here but never
        // read.
        final BdpHostMethodResult[] answer = new BdpHostMethodResult[1];
        invokeHostMethod(activity, method, args, result -> answer[0] = result);
        return answer[0];
    }
}
