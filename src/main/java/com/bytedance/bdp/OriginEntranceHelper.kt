/*
 * Builds a two-key JSONObject from the running app's info, or null when there is nothing to hand
 * on.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.tt.miniapp.AppbrandApplicationImpl
import org.json.JSONObject

/**
 * Where the chain of apps began: the running app's launch source and location, handed on to an
 * app it opens ("origin_entrance").
 */
object OriginEntranceHelper {
    @JvmStatic
    fun getOriginEntrance(): JSONObject? {
        val appInfo = AppbrandApplicationImpl.getInst().getAppInfo() ?: return null
        if (TextUtils.isEmpty(appInfo.launchFrom) && TextUtils.isEmpty(appInfo.location)) {
            return null
        }
        // A single empty field is written as "": launchFrom "x" with no location gives oe_location
        // "".
        return JSONObject()
            .put("oe_launch_from", appInfo.launchFrom ?: "")
            .put("oe_location", appInfo.location ?: "")
    }
}
