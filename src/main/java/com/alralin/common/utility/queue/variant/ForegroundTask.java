/*
 * Queue task carrying a public foreground flag set at construction.
 */
package com.alralin.common.utility.queue.variant;

import com.alralin.common.utility.queue.QueueTask;

public class ForegroundTask extends QueueTask {
    public boolean foreground;

    public ForegroundTask(boolean foreground) {
        this.foreground = foreground;
    }
}
