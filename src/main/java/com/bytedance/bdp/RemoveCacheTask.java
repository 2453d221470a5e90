/*
 * Runnable that removes the cache stored under its key, through AppLaunchHelper, when run.
 */
package com.bytedance.bdp;

class RemoveCacheTask implements Runnable {
    RemoveCacheTask(TaskContext taskContext, String key) {
        this.key = key;
    }

    final String key;

    @Override
    public void run() {
        AppLaunchHelper.removeCache(key);
    }
}
