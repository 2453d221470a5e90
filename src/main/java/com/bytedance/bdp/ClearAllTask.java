/*
 * Runnable that asks the app runtime's cache manager to clear all caches when run.
 */
package com.bytedance.bdp;

class ClearAllTask implements Runnable {
    ClearAllTask(TaskContext taskContext) {

    }

    @Override
    public void run() {
        AppRuntime.getInstance().getCacheManager().clearAll();
    }
}
