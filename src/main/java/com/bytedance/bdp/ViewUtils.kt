/*
 * Static view helpers: a resource-string lookup through the PluginManager's ApplicationProvider,
 * and a visibility check that reuses one shared Rect.
 */
package com.bytedance.bdp

import android.graphics.Rect
import android.view.View
import androidx.annotation.StringRes
import com.bytedance.bdp.g3.registry.PluginManager

object ViewUtils {

    private val tempRect = Rect()

    @JvmStatic
    fun getStringFromRes(@StringRes resId: Int): String {
        val application = PluginManager.getInst().getService(ApplicationProvider::class.java).application
        // Without an application, the lookup yields an empty string rather than an exception.
        if (application != null) {
            return application.resources.getString(resId)
        }
        return ""
    }

    // 判断一个View是否在屏幕上可见
    @JvmStatic
    fun isViewVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (view.visibility != View.VISIBLE) {
            return false
        }
        // The lock stops concurrent callers from writing to the shared tempRect at the same time.
        synchronized(tempRect) {
            return view.getLocalVisibleRect(tempRect)
        }
    }
}
