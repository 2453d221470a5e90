/*
 * On release, writes one long under the given key to the captured SharedPreferences.
 */
package com.tt.miniapp;

import android.content.SharedPreferences;

import com.bytedance.bdp.Releasable;

class SaveLongTask implements Releasable {

    final /*package*/ SharedPreferences sp;
    final /*package*/ String key;
    final /*package*/ long value;

    /*package*/ SaveLongTask(BaseActivityProxy activityProxy, SharedPreferences sp, String key, long value) {
        this.sp = sp;
        this.key = key;
        this.value = value;
    }

    @Override
    public void release() {
        // apply() updates memory at once and writes to disk asynchronously, without reporting a
        // failure.
        sp.edit().putLong(key, value).apply();
    }

}
