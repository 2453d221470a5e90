/*
 * Sends analytics events for the desktop apk install, which goes start, finish, then result, and
 * for the publish dialog's result. Each event carries the app id and the app-or-game label in
 * "_param_for_special", which appTypeName derives from an app type number.
 */
package com.bytedance.bdp

/**
 * Analytics of installing an app's desktop apk and of the publish dialog.
 */
object EventReporter {
    /** App type 2 is a game; every other type is an app. */
    @JvmStatic
    fun appTypeName(appType: Int): String {
        // For example, 2 gives "micro_game", while 0, 1 or any other value gives "micro_app".
        return if (appType == 2) "micro_game" else "micro_app"
    }

    @JvmStatic
    fun reportStart(context: AbstractProvider, appType: String) {
        EventBuilder("mp_desktop_apk_install_start")
            .put("mp_id", context.getAppInfo()?.getAppId())
            .put("_param_for_special", appType)
            .send()
    }

    @JvmStatic
    fun reportFinish(context: AbstractProvider, result: String, appType: String) {
        EventBuilder("mp_desktop_apk_install_finish")
            .put("mp_id", context.getAppInfo()?.getAppId())
            .put("result_type", result)
            .put("_param_for_special", appType)
            .send()
    }

    @JvmStatic
    fun reportResult(context: AbstractProvider, result: String, msg: String?, appType: String, type: String) {
        EventBuilder("mp_desktop_apk_install_result")
            .put("mp_id", context.getAppInfo()?.getAppId())
            .put("result_type", result)
            .put("error_msg", msg)
            .put("_param_for_special", appType)
            .put("install_type", type)
            .send()
    }

    /** The duration counts from startTime (uptime of the dialog's show) to now. */
    @JvmStatic
    fun reportPublishResult(appId: String?, pagePath: String?, startTime: Long, status: String?, res: String?, isFromGame: Boolean) {
        EventBuilder("mp_publish_result")
            .put("mp_id", appId)
            .put("page_path", pagePath)
            .put("duration", android.os.SystemClock.elapsedRealtime() - startTime)
            .put("result_type", status)
            .put("error_msg", res)
            .put("_param_for_special", if (isFromGame) "micro_game" else "micro_app")
            .send()
    }
}
