/*
 * Reads the screen's pixel width, pixel height and density from the context's display metrics and
 * packs them into one ViewportInfo.
 */
package com.tt.miniapp.util

import android.content.Context
import com.bytedance.bdp.DeviceIdInfo

/**
 * Measures of the device's screen for the system info API.
 */
object SystemInfoUtil {
    @JvmStatic
    fun getViewportInfo(context: Context): DeviceIdInfo.ViewportInfo {
        val metrics = context.resources.displayMetrics
        return DeviceIdInfo.ViewportInfo(metrics.widthPixels, metrics.heightPixels, metrics.density)
    }
}
