/*
 * Records a start and an optional stop in uptime milliseconds, which do not advance while the
 * device is in deep sleep.
 */
package com.tt.miniapphost.util;

import android.os.SystemClock;

/**
 * Measures a span of time in uptime milliseconds: started, then stopped (or read while running).
 */
public class TimeMeter {
    private long startTime;
    /**
     * -1 marks a meter that is still running; duration then measures up to the current time.
     */
    private long stopTime = -1;

    /** A meter started now. */
    public static TimeMeter start() {
        TimeMeter meter = new TimeMeter();
        meter.start(SystemClock.uptimeMillis());
        return meter;
    }

    /** Milliseconds since the meter started; 0 for no meter. */
    public static long elapsed(TimeMeter meter) {
        return meter == null ? 0 : meter.duration();
    }

    public void start(long uptimeMillis) {
        startTime = uptimeMillis;
        // Restarting clears any earlier stop, so the meter runs again from the new start.
        stopTime = -1;
    }

    public void stop() {
        stopTime = SystemClock.uptimeMillis();
    }

    /** From start to stop, or to now while running. */
    public long duration() {
        long end = stopTime >= 0 ? stopTime : SystemClock.uptimeMillis();
        // For example a meter started at 1000 and stopped at 1250 gives 250.
        return end - startTime;
    }
}
