/*
 * Single-method callback that receives a QueueTask.
 */
package com.alralin.common.utility.queue;

public interface TaskListener {
    void onTask(QueueTask task);
}
