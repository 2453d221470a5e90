/*
 * Carries the latest known version between update steps, which may change it, and a Logger that
 * all of them write through.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

/**
 * What a base version update carries from step to step: the latest version known (0 or less: none)
 * and the log its steps write to.
 */
public class UpdateState {
    public long latestVersion;
    public final Logger logger = new Logger();

    public UpdateState(long latestVersion) {
        this.latestVersion = latestVersion;
    }

    /** The update's log: its lines go to the runtime log under one tag. */
    public static class Logger {
        /**
         * Writes at info level under the tag tma_BaseVersionUpdate.
         */
        public void log(String message) {
            AppBrandLogger.i("tma_BaseVersionUpdate", message);
        }
    }
}
