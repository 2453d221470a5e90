/*
 * Builds a JSON object string with four fixed keys from the app info; a null field becomes an
 * empty string, so every key is always present, e.g. scene null gives "scene":"".
 */
package com.bytedance.bdp

import com.tt.miniapphost.entity.AppInfoEntity
import org.json.JSONObject

/**
 * Where a launch came from, as the JSON text the cold launch option carries.
 */
object LaunchInfoUtil {
    @JvmStatic
    fun getLaunchInfo(appInfo: AppInfoEntity): String {
        return JSONObject()
                .put("launch_from", appInfo.launchFrom ?: "")
                .put("location", appInfo.location ?: "")
                .put("scene", appInfo.scene ?: "")
                .put("sub_scene", appInfo.subScene ?: "")
                .toString()
    }
}
