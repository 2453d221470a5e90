/*
 * Carries the saved picture's path, and toMap turns it into the one-entry data map {path: ...}
 * sent back to the page.
 */
package com.bytedance.ies.xbridge.mars.runtime.model

import com.bytedance.ies.xbridge.model.ResultModelBase

/**
 * x.screenshot result: where the picture was saved.
 */
class ScreenshotResult : ResultModelBase() {
    var path: String? = null

    companion object {
        /**
         * Null when no path was set.
         */
        @JvmStatic
        fun toMap(data: ScreenshotResult): Map<String, Any>? {
            val path = data.path ?: return null
            return mutableMapOf("path" to path)
        }
    }
}
