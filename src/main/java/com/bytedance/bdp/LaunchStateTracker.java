/*
 * One process-wide instance is updated by launch code as the game moves through stages.
 * markRendering and markLoadComplete stamp times from the elapsed-realtime clock, and
 * getLaunchState folds stage, timing or result into one text. The fields are volatile but written
 * one at a time, so a reader may see one updated before another.
 */
package com.bytedance.bdp;

import android.os.SystemClock;

/**
 * Where the game's launch stands: the stage it reached ("cp_js_loading", "rendering", ...), when
 * rendering started and when loading completed; the launch state text reports carry.
 */
public final class LaunchStateTracker {
    private static final LaunchStateTracker INSTANCE = new LaunchStateTracker();

    private volatile String stage = "launching";
    private volatile long renderingStart;
    private volatile long loadComplete;
    private volatile String result;

    private LaunchStateTracker() {
    }

    public static LaunchStateTracker getInstance() {
        return INSTANCE;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void markRendering() {
        renderingStart = SystemClock.elapsedRealtime();
    }

    public void markLoadComplete() {
        loadComplete = SystemClock.elapsedRealtime();
        stage = "loaded";
    }

    /** Records the launch's outcome and reports it with the stage reached. */
    public void reportResult(String result, String errMsg) {
        this.result = result;
        new EventBuilder2("mp_launch_state").put("result_type", result).put("stage", stage)
                .put("error_msg", errMsg).send();
    }

    /** The stage, with the render time once rendering has completed (e.g. "loaded:320"). */
    public String getLaunchState() {
        // Zero means not yet marked; with rendering at 1000 ms and load at 1450 ms the text is the
        // stage followed by ":450".
        if (loadComplete > 0 && renderingStart > 0) {
            return stage + ":" + (loadComplete - renderingStart);
        }
        // Until both times are marked, a reported result is appended instead, e.g.
        // "rendering:fail"; with neither, only the stage is returned.
        return result != null ? stage + ":" + result : stage;
    }
}
