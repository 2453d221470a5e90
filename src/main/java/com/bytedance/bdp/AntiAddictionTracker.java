/*
 * Static helpers with no per-call state: events built with EventBuilder2 and sent at once, a
 * guarded run of a check, a code passed to an optional callback, and exits that hand a reason to
 * AntiAddictionManager. Both time-limit exits pass "duration", a declined guide passes "verify"
 * and an impossible verification passes "exception", always with null as the second argument. The
 * one piece of shared state is the volatile isExiting flag, which dialog code reads from other
 * threads while the game closes.
 */
package com.bytedance.bdp;

import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/**
 * Small helpers of the health rules: their reports, handing a result to a waiting callback, the
 * ways out of the game the health dialogs offer, and the input and animation helpers of the verify
 * dialog.
 */
public final class AntiAddictionTracker {
    private static final String TAG = "Anti-Tracker";

    /** The game is being closed by the health rules; dialogs closing meanwhile report nothing. */
    public static volatile boolean isExiting;

    private AntiAddictionTracker() {
    }

    /** Runs the check; a throw is logged and gives null. */
    @Nullable
    public static <T> T call(Callable<T> callable) {
        // Catches Throwable, Errors included, so a null answer can mean either a failed check or a
        // check that really returned null.
        try {
            return callable.call();
        } catch (Throwable e) {
            AppBrandLogger.e(TAG, "call", e);
            return null;
        }
    }

    public static void report(String event, int code, @Nullable JSONObject extra) {
        // The code goes in first and the extra object's fields are merged after it; with no extra
        // the event carries only the code.
        EventBuilder2 builder = new EventBuilder2(event).put("code", code);
        if (extra != null) {
            builder.merge(extra);
        }
        builder.send();
    }

    public static void reportEvent(String event, int code, @Nullable JSONObject extra) {
        // Same event as report; both names lead to one body.
        report(event, code, extra);
    }

    /** The outcome of a real-name submission made from the given place ("success" or "fail"). */
    public static void reportVerifyResult(String from, int code, String result) {
        new EventBuilder2("mp_cert_result").put("start_type", from).put("result", result).put("code", code).send();
    }

    public static void notifyResult(@Nullable ResultCallback7 callback, int code) {
        if (callback != null) {
            // A missing callback is skipped quietly; the data argument is always null, so only the
            // code reaches the listener.
            callback.onResult(code, null);
        }
    }

    /** The user leaves from the time-limit dialog. */
    public static void exitApp() {
        AntiAddictionManager.getInstance().exitWithReason("duration", null);
    }

    /** The user leaves from the verify input dialog shown for the time limit. */
    public static void onDurationExit() {
        AntiAddictionManager.getInstance().exitWithReason("duration", null);
    }

    /** The user declines the verify guide. */
    public static void exit() {
        AntiAddictionManager.getInstance().exitWithReason("verify", null);
    }

    /** Verification can't be done here (no login, no user id). */
    public static void exitAfterException() {
        AntiAddictionManager.getInstance().exitWithReason("exception", null);
    }

    /**
     * An input of the verify dialog: the keyboard never takes the whole screen, so the dialog stays
     * in view above it.
     */
    public static void setupInput(EditText input) {
        // OR keeps whatever options the field already had and only adds the two flags.
        input.setImeOptions(input.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
    }

    /** An animation listener that needs only some of the calls. */
    public abstract static class SimpleAnimationListener implements Animation.AnimationListener {
        /**
         * Every method is empty, so a subclass overrides just the calls it cares about.
         */
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
