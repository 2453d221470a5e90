package com.tt.miniapp.launchschedule;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapphost.AppBrandLogger;

import java.util.concurrent.CountDownLatch;

/**
 * Follows how far the running app's launch got: environment ready (the launch started and its
 * view is in place), JS SDK loaded, main JS loaded, first paint. Work that needs the view waits
 * for the environment.
 */
public class LaunchScheduler extends ServiceBase {
    private static final String TAG = "LaunchScheduler";

    private static final int STATE_IDLE = 0;
    private static final int STATE_LAUNCHING = 1;
    private static final int STATE_JS_SDK_LOADED = 2;
    private static final int STATE_MAIN_JS_LOADED = 3;
    private static final int STATE_FIRST_PAINT = 4;

    private final CountDownLatch viewBound = new CountDownLatch(1);
    private volatile int state = STATE_IDLE;

    private LaunchScheduler(AppbrandApplicationImpl app) {
        super(app);
    }

    private synchronized void moveTo(int newState, String event) {
        AppBrandLogger.i(TAG, event);
        if (newState > state) {
            state = newState;
        }
    }

    /** The launch has started. */
    public boolean isAtLeastLaunching() {
        return state >= STATE_LAUNCHING;
    }

    public void onEnvironmentReady() {
        moveTo(STATE_LAUNCHING, "onEnvironmentReady");
        viewBound.countDown();
    }

    /** The JS SDK of the given kind was evaluated. */
    public void onJsSdkLoaded(int type) {
        moveTo(STATE_JS_SDK_LOADED, "onJsSdkLoaded " + type);
    }

    public void onMainJsLoaded() {
        moveTo(STATE_MAIN_JS_LOADED, "onMainJsLoaded");
    }

    public void onFirstPaint() {
        moveTo(STATE_FIRST_PAINT, "onFirstPaint");
    }

    /** Blocks until the environment is ready. */
    public void waitForViewBound() {
        try {
            viewBound.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
