/*
 * Holds one process-wide flag in a single instance; every update check pairs startUpdateCheck with
 * finishUpdateCheck.
 */
package com.tt.miniapphost.util;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide states of the runtime: whether a check for a newer base (JS SDK) version runs now,
 * so only one runs at a time.
 */
public final class RuntimeStateHolder {
    private static final RuntimeStateHolder INSTANCE = new RuntimeStateHolder();

    private final AtomicBoolean checkingUpdate = new AtomicBoolean(false);

    private RuntimeStateHolder() {
    }

    public static RuntimeStateHolder getInstance() {
        return INSTANCE;
    }

    /** Marks an update check as running: false when one runs already. */
    public boolean startUpdateCheck() {
        // The compare-and-set lets only one of several concurrent callers get true; that caller
        // must call finishUpdateCheck when done, or every later check gets false.
        return checkingUpdate.compareAndSet(false, true);
    }

    public void finishUpdateCheck() {
        checkingUpdate.set(false);
    }
}
