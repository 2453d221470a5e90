/*
 * dispatch checks its inputs and calls the callback synchronously, passing the deferred flag
 * through; it neither queues the work nor switches threads.
 */
package com.bytedance.bdp;

import android.content.Context;

/**
 * Runs a task that needs a context on the calling thread; DeferredContextTask holds one back until
 * its scheduler releases it, and passes deferred as true.
 */
public class TaskDispatcher {

    /** The work of a task, given its context and whether it ran deferred. */
    public interface TaskCallback {
        /**
         * deferred tells the work whether it was held back before running.
         */
        void onRun(Context context, boolean deferred);
    }

    /** A null context or callback runs nothing. */
    static void dispatch(Context context, TaskCallback callback, boolean deferred) {
        if (context == null || callback == null) {
            return;
        }
        callback.onRun(context, deferred);
    }
}
