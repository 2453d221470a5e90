/*
 * Receives throwables; DEFAULT_HANDLER logs non-null ones under the "PlatformExecutor" tag only
 * when that tag allows ERROR logging.
 */
package com.bytedance.bdp;

import android.util.Log;

public interface ErrorListener {

    void handleThrowable(Throwable e);


    ErrorListener DEFAULT_HANDLER = throwable -> {
        if (throwable != null && Log.isLoggable("PlatformExecutor", Log.ERROR)) {
            Log.e("PlatformExecutor", "Request threw uncaught throwable", throwable);
        }
    };
}
