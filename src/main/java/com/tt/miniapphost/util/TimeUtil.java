/*
 * Returns uptime milliseconds, which pause in deep sleep, so measured spans leave out time the
 * device slept.
 */
package com.tt.miniapphost.util;

import android.os.SystemClock;

/**
 * The clock launch and preload timings are measured on (uptime, in milliseconds).
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long currentTime() {
        return SystemClock.uptimeMillis();
    }
}
