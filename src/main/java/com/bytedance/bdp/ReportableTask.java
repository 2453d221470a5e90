/*
 * Base of a task that records its start time when built and passes its name, elapsed time, extra
 * fields and params to whatever reports its end. A subclass supplies only getExtra.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * A task whose end (done, failed or cancelled) is reported as an event under its name, with how
 * long it ran, its extra fields and its params (TaskEventReporter).
 */
abstract class ReportableTask {
    private final String name;
    /**
     * Set when the object is built, so getDuration counts from construction and not from when the
     * task starts running.
     */
    private final long startTime = System.currentTimeMillis();
    @Nullable
    final JSONObject params;

    ReportableTask(String name, @Nullable JSONObject params) {
        this.name = name;
        this.params = params;
    }

    String getName() {
        return name;
    }

    /** ms since the task was made. */
    long getDuration() {
        return System.currentTimeMillis() - startTime;
    }

    /** The task's own fields for its report; null for none. */
    @Nullable
    abstract JSONObject getExtra();
}
