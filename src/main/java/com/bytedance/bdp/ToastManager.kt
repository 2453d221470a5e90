/*
 * Turns a developer toast into text with a leading mark chosen by the icon, then hands it to
 * ToastHelper.
 */
package com.bytedance.bdp

import android.content.Context

/**
 * Shows the toasts the developer API asks for (showToast, showLoading), on the main thread.
 */
object ToastManager {
    /**
     * duration is in milliseconds; anything over two seconds shows as a long toast. The icon
     * ("success", "loading", "none" or "fail") is shown as a mark before the title.
     */
    @JvmStatic
    fun showToast(context: Context, title: String?, duration: Int, icon: String?) {
        // Any other icon, including "none" and null, adds no mark. With a null title as well the
        // text is empty and ToastHelper shows nothing, while "success" with a null title still
        // shows the mark alone.
        val mark = when (icon) {
            "success" -> "\u2713 "
            "fail" -> "\u2717 "
            "loading" -> "\u2026 "
            else -> ""
        }
        // through the runtime's one current toast, which hideToast / hideLoading end
        ToastHelper.showToast(context, mark + (title ?: ""), duration.toLong(), icon)
    }
}
