/*
 * A process-wide singleton that reads the running app's info every time it is asked.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.tt.miniapp.AppbrandApplicationImpl

/**
 * Tells whether the running mini app is an ad site (a landing page opened from an ad): its launch
 * carried an ad site version.
 */
class AdSiteManager private constructor() {
    fun isAdSite(): Boolean {
        // No app info yet means not an ad site; a null or empty adSiteVersion means the same.
        val appInfo = AppbrandApplicationImpl.getInst().getAppInfo() ?: return false
        return !TextUtils.isEmpty(appInfo.adSiteVersion)
    }

    companion object {
        private val instance = AdSiteManager()

        @JvmStatic
        fun getInstance(): AdSiteManager = instance
    }
}
