/*
 * Queue task carrying a public background flag set at construction.
 */
package com.alralin.common.utility.queue.variant;

import com.alralin.common.utility.queue.QueueTask;

public class BackgroundTask extends QueueTask {
    public boolean background;

    public BackgroundTask(boolean background) {
        this.background = background;
    }
}
