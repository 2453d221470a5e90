package com.tt.miniapp.report;

import android.os.SystemClock;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapphost.AppBrandLogger;

import java.util.Arrays;

/**
 * Logs the launch's steps with the time since the app's services started, and its errors.
 */
public class TimeLogger extends ServiceBase {
    private static final String TAG = "TimeLogger";

    private final long startTime = SystemClock.elapsedRealtime();

    private TimeLogger(AppbrandApplicationImpl app) {
        super(app);
    }

    public static TimeLogger getInstance() {
        return AppbrandApplicationImpl.getInst().getService(TimeLogger.class);
    }

    /** The step's name and details, with the milliseconds since start. */
    public void logTimeDuration(String... step) {
        AppBrandLogger.i(TAG, SystemClock.elapsedRealtime() - startTime, Arrays.toString(step));
    }

    public void logError(String... error) {
        AppBrandLogger.e(TAG, SystemClock.elapsedRealtime() - startTime, Arrays.toString(error));
    }

    /** Starts timing one step. */
    public static Record start(String... step) {
        return new Record(step);
    }

    /** One step being timed. */
    public static final class Record {
        public final String[] step;
        public final long startTime = SystemClock.elapsedRealtime();

        Record(String[] step) {
            this.step = step;
        }
    }
}
