// Stand-in for the script engine's inspector (remote debugger). There is no JS engine to inspect,
// so no debug server starts and its callbacks are never called.
package com.he.v8_inspect;

import android.util.Log;

public final class Inspect {
    private static final String TAG = "Inspect";

    private static String remoteDebugUrl;
    private static Runnable devToolConnectCallback;
    private static DebugServerInitCallback debugServerInitCallback;

    private Inspect() {
    }

    public interface DebugServerInitCallback {
        void debugServerInit(int port);
    }

    public static void setRemoteDebugURL(String url) {
        remoteDebugUrl = url;
    }

    public static void setDevToolConnectCallback(Runnable callback) {
        devToolConnectCallback = callback;
    }

    public static void setDebugServerInitCallback(DebugServerInitCallback callback) {
        debugServerInitCallback = callback;
    }

    public static void start() {
        Log.w(TAG, "no script engine: debug server not started");
    }

    public static void onNewIsolate(String title, String uuid) {
        Log.d(TAG, "isolate " + title + " " + uuid);
    }

    public static void onDispose(String uuid) {
        Log.d(TAG, "dispose " + uuid);
    }
}
