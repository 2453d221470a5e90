/*
 * Base task for a queue that records when it was first queued and prints that time relative to a
 * base time, which stays 0 here.
 */
package com.alralin.common.utility.queue;

import androidx.annotation.NonNull;

import java.util.Locale;

public class QueueTask {
    private boolean active = true;

    private long baseTime = 0;
    private long queuedAt = 0;

    public boolean isActive() {
        return this.active;
    }

    /**
     * Only the first call sets the timestamp.
     */
    void markQueued() {
        if (this.queuedAt == 0) {
            this.queuedAt = System.currentTimeMillis();
        }
    }

    @Override
    @NonNull
    public String toString() {
        final String format = "(:IN-QUEUE %d)";
        return String.format(Locale.getDefault(), format, (queuedAt - baseTime));
    }
}
