/*
 * Runnable that removes the launch cache entry for the captured key through AppLaunchHelper; the
 * proxy argument is not stored.
 */
package com.tt.miniapp;

import com.bytedance.bdp.AppLaunchHelper;

class RemoveCacheTask implements Runnable {

    final /*package*/ String key;

    /*package*/ RemoveCacheTask(BaseActivityProxy activityProxy, String key) {
        this.key = key;
    }

    @Override
    public void run() {
        AppLaunchHelper.removeCache(key);
    }

}
