/*
 * Shows an error message in a long toast on the UI thread and then answers the caller with code 0.
 * A single shared instance serves every call.
 */
package com.bytedance.bdp

import android.widget.Toast
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext

/**
 * Tells the user of an error the app reported (retryable or not) with a toast, and answers the
 * caller once it is shown (0).
 */
class ErrorNotifier private constructor() {
    fun notifyError(message: String, retryable: Boolean, callback: ResultCallback7) {
        // retryable only goes to the log; the toast and the callback are the same either way.
        AppBrandLogger.e("ErrorNotifier", "notifyError retryable:", retryable, message)
        ThreadUtils2.runOnUiThread(Runnable {
            Toast.makeText(AppbrandContext.getInst().getApplicationContext(), message, Toast.LENGTH_LONG).show()
            // The callback runs after show() inside the posted task, so the caller's answer never
            // comes before the toast is queued.
            callback.onResult(0, null)
        })
    }

    companion object {
        private val INSTANCE = ErrorNotifier()

        @JvmStatic
        fun getInstance(): ErrorNotifier = INSTANCE
    }
}
