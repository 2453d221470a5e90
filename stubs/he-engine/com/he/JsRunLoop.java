// Stand-in for the script engine's JS run loop: the thread scripts run on. start() starts it,
// runs the setup callback there first, and getHandler() posts to it; quit() ends it.
package com.he;

import android.os.Handler;
import android.os.HandlerThread;

public class JsRunLoop {
    private final HandlerThread thread = new HandlerThread("js-run-loop");
    private SetupCallback setupCallback;
    private Handler handler;

    public interface SetupCallback {
        void onSetup();
    }

    public void setup(SetupCallback callback) {
        setupCallback = callback;
    }

    public void start() {
        thread.start();
        handler = new Handler(thread.getLooper());
        SetupCallback cb = setupCallback;
        if (cb != null) {
            handler.post(cb::onSetup);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void quit() {
        thread.quitSafely();
    }
}
