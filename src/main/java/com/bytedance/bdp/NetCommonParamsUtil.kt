/*
 * Reads the host's launch params through the plugin registry and copies them, with fixed platform
 * strings and android.os.Build values, into a new JSONObject on each call.
 */
package com.bytedance.bdp

import android.os.Build
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONException
import org.json.JSONObject

/**
 * The common params the runtime's requests carry: the host app (aid, name, channel, versions),
 * this device and its system.
 */
object NetCommonParamsUtil {
    /** Null when the host's launch params are not there. */
    @JvmStatic
    fun getNetCommonParams(): JSONObject? {
        // Null also when the registry has no such service or the launch params are not an
        // AppConfig2.
        val config = PluginManager.getInstance().getService(MiniAppInfoProvider2::class.java)?.getLaunchParams() as? AppConfig2
            ?: return null
        return try {
            // org.json drops a key whose value is null, so a missing app name leaves out app_name
            // rather than writing null; a JSONException gives null for the whole object.
            JSONObject()
                .put("aid", config.appId)
                .put("app_name", config.appName)
                .put("channel", config.channel)
                .put("version_code", config.versionCode)
                .put("update_version_code", config.updateVersionCode)
                .put("device_id", config.deviceId)
                .put("device_platform", "android")
                .put("os", "android")
                .put("os_version", Build.VERSION.RELEASE)
                .put("device_brand", Build.BRAND)
                .put("device_type", Build.MODEL)
        } catch (e: JSONException) {
            null
        }
    }
}
