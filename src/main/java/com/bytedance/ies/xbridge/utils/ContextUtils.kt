/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers.
 */
package com.bytedance.ies.xbridge.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    /**
     * The activity the context is or wraps, or null.
     */
    @JvmStatic
    fun toActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) {
                return current
            }
            // A context that is neither an activity nor a wrapper ends the walk, so a chain with
            // no activity yields null.
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
