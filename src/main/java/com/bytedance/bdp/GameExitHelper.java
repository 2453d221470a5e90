/*
 * Keeps the application context from init. On exit it sends one mp_game_exit event with the played
 * duration and whether init has run, then runs the exit work. The work runs directly when already
 * on the main thread and is posted to the main handler from any other thread.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

/**
 * The last step before a game activity finishes: reports how long the game was played and then
 * runs the exit work on the main thread.
 */
public final class GameExitHelper {
    private static final String TAG = "GameExitHelper";
    private static Context appContext;

    private GameExitHelper() {
    }

    /** Called once the game is ready; keeps the application context for later exits. */
    public static void init(Context context) {
        if (context != null) {
            // The given context itself is kept only when it has no application context, and a null
            // argument leaves any earlier value in place.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Runs exitWork on the main thread after the exit report; a finishing activity is left alone. */
    public static void beforeExit(final Activity activity, final Runnable exitWork) {
        // A null or finishing activity returns before the event, so neither the report nor
        // exitWork runs.
        if (activity == null || activity.isFinishing()) {
            AppBrandLogger.i(TAG, "beforeExit: activity already gone");
            return;
        }
        new EventBuilder2("mp_game_exit")
                .put("duration", GameDurationRecorder.getInstance().getDuration())
                .put("initialized", appContext != null)
                .send();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            exitWork.run();
        } else {
            AppbrandContext.mainHandler.post(exitWork);
        }
    }
}
