/*
 * Builds and sends the analytics event for a desktop apk install call; buildExtra makes the extra
 * payload that reportEvent attaches.
 */
package com.bytedance.bdp

import org.json.JSONObject

/**
 * Analytics of a desktop apk install call made through the host.
 */
object InstallEventReporter {
    @JvmStatic
    fun buildExtra(appId: String?): JSONObject {
        val extra = JSONObject()
        // With a null appId, put removes the key, so extra stays empty.
        extra.put("app_id", appId)
        return extra
    }

    @JvmStatic
    fun reportEvent(context: AbstractProvider, result: String, extra: JSONObject) {
        EventBuilder("mp_desktop_apk_install_call")
            .put("mp_id", context.getAppInfo()?.getAppId())
            .put("result_type", result)
            .put("extra", extra)
            .send()
    }
}
