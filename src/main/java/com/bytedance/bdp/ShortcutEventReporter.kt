/*
 * Turns source codes into labels and sends two events through EventBuilder: one when adding a
 * shortcut starts and one with its result. mp_id is read from the context's app info on each call
 * and is null when there is none.
 */
package com.bytedance.bdp

/**
 * Analytics of adding an app shortcut to the desktop. The source names where the request came
 * from by its RequestConfig code: 1 the API, 2 the menu, 3 the automatic prompt.
 */
object ShortcutEventReporter {
    @JvmStatic
    fun getSource(code: Int): String {
        // For example, 2 gives "menu", while 0 or 7 gives "other".
        return when (code) {
            1 -> "api"
            2 -> "menu"
            3 -> "auto"
            else -> "other"
        }
    }

    @JvmStatic
    fun reportStart(context: ApiContext, source: String) {
        EventBuilder("mp_add_shortcut_start")
            .put("mp_id", context.getAppInfo()?.getAppId())
            .put("source", source)
            .send()
    }

    @JvmStatic
    fun reportResult(context: ApiContext, result: String, msg: String?, source: String, type: String) {
        EventBuilder("mp_add_shortcut_result")
            .put("mp_id", context.getAppInfo()?.getAppId())
            .put("result_type", result)
            .put("error_msg", msg)
            .put("source", source)
            .put("shortcut_type", type)
            .send()
    }
}
