/*
 * Releasable that, when released, hands its stored context and callback to TaskDispatcher.dispatch
 * with the flag set to true.
 */
package com.bytedance.bdp;

import android.content.Context;

class DeferredContextTask implements Releasable {
    final Context context;

    @Override
    public void release() {
        TaskDispatcher.dispatch(context, callback, true);
    }

    final TaskDispatcher.TaskCallback callback;
    DeferredContextTask(TaskDispatcher taskDispatcher, Context context, TaskDispatcher.TaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
