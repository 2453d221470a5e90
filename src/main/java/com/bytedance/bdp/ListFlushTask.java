/*
 * Runnable that passes its stored list to the runtime manager's flush; the TaskContext argument is
 * not kept.
 */
package com.bytedance.bdp;

import java.util.List;

class ListFlushTask implements Runnable {
    final List items;

    ListFlushTask(TaskContext sendData, List items) {
        this.items = items;
    }

    @Override
    public void run() {
        AppRuntime.getInstance().getManager().flush(items);
    }
}
