/*
 * Makes named traces for base bundle updates. Each Trace starts its clock when it is made and logs
 * messages with the elapsed time. As a download listener it logs the download's success or failure
 * the same way.
 */
package com.bytedance.bdp;

import android.os.SystemClock;

import com.tt.miniapphost.AppBrandLogger;

import java.util.Arrays;

/**
 * Traces of the base bundle's update runs: a trace names its run (its steps) and logs what the run
 * went through with the time since it started. It hears the run's download.
 */
public final class TraceHelper {
    private static final String TAG = "tma_BaseBundleTrace";

    private TraceHelper() {
    }

    public static Trace newTrace(String... step) {
        return new Trace(step);
    }

    public static final class Trace implements FileDownloader.DownloadListener {
        private final String name;
        /**
         * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
         * logged times stay consistent.
         */
        private final long startTime = SystemClock.elapsedRealtime();

        Trace(String[] step) {
            // newTrace("check", "download") gives the name "[check, download]".
            this.name = Arrays.toString(step);
        }

        public void log(String message) {
            AppBrandLogger.i(TAG, name, message, SystemClock.elapsedRealtime() - startTime);
        }

        @Override
        public void onDownloadSuccess() {
            log("download success");
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onDownloadFailed(Throwable t) {
            AppBrandLogger.e(TAG, name, "download failed", SystemClock.elapsedRealtime() - startTime, t);
        }
    }
}
