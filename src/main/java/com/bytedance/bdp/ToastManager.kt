package com.bytedance.bdp

import android.content.Context
import android.widget.Toast

/**
 * Shows the toasts the developer API asks for (showToast), on the main thread.
 */
object ToastManager {
    /**
     * duration is in milliseconds; anything over two seconds shows as a long toast. The icon
     * ("success", "loading", "none" or "fail") is shown as a mark before the title.
     */
    @JvmStatic
    fun showToast(context: Context, title: String?, duration: Int, icon: String?) {
        val mark = when (icon) {
            "success" -> "\u2713 "
            "fail" -> "\u2717 "
            "loading" -> "\u2026 "
            else -> ""
        }
        val length = if (duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        ThreadUtils2.runOnUiThread(Runnable {
            Toast.makeText(context, mark + (title ?: ""), length).show()
        })
    }
}
