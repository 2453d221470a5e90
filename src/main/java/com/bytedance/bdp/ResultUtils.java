/*
 * Utilities for the more-games entry points. Results are nullable strings: createResult and
 * buildResult produce them, and isSuccess reads them. isCallTooFast is a shared, synchronized
 * throttle based on the time of the previous call.
 */
package com.bytedance.bdp;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.AppInfoEntity;

/**
 * Results of the more-games entry points as the APIs answer them: empty text is success, any
 * other text is the failure's message. Also keeps such entry points from firing twice at once.
 */
public final class ResultUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastCallTime;

    private ResultUtils() {
    }

    @Nullable
    public static String createResult(boolean success, @Nullable String message) {
        // Success gives null, which isSuccess treats like empty text. A failure with no message
        // becomes "fail", so a failure can never be read as success.
        return success ? null : (TextUtils.isEmpty(message) ? "fail" : message);
    }

    /** Whether the app can be opened from here: it has an id, and is a game when a game is asked for. */
    @Nullable
    public static String buildResult(@Nullable Object appContext, @Nullable AppInfoEntity appInfo, @Nullable String scene, boolean requireGame) {
        // Checks run in order, so an invalid appInfo reports "invalid appInfo" even when a game
        // was also required.
        if (appInfo == null || !appInfo.isValid()) {
            return createResult(false, "invalid appInfo");
        }
        if (requireGame && !appInfo.isGame()) {
            return createResult(false, "not a game");
        }
        return createResult(true, null);
    }

    public static boolean isSuccess(@Nullable String result) {
        return TextUtils.isEmpty(result);
    }

    /** True when the last call was less than half a second ago; the call counts either way. */
    public static synchronized boolean isCallTooFast() {
        // uptimeMillis does not jump when the wall clock is changed. synchronized keeps the read
        // and the update of lastCallTime together across threads.
        long now = SystemClock.uptimeMillis();
        boolean tooFast = now - lastCallTime < MIN_INTERVAL_MS;
        // Updated even when the call is refused. Example: calls at 1000, 1300 and 1700 ms make
        // both later calls too fast, so calls kept under 500 ms apart are refused indefinitely.
        lastCallTime = now;
        return tooFast;
    }
}
