/*
 * Host plugins answer named calls through handle, supply launch options for a Context, and prepare
 * themselves in init. Nothing here enforces an order of calls.
 */
package com.bytedance.bdp;

import android.content.Context;

/**
 * A host plugin: handles calls by function name, gives the launch options, and is set up once.
 */
public interface PluginHandler {
    /** Handles func with its data; the answer goes to callback. False when func is not handled. */
    boolean handle(String func, String data, String callback);

    LaunchOptions getLaunchOptions(Context context);

    void init();
}
