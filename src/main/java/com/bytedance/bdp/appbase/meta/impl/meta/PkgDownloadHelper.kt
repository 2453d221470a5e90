/*
 * Builds an extra JSON object with the message and the app info's text, then sends it to MpMonitor
 * under a service chosen by the trigger's request type.
 */
package com.bytedance.bdp.appbase.meta.impl.meta

import com.bytedance.bdp.InitRequestType
import com.bytedance.bdp.MpMonitor
import com.bytedance.bdp.TriggerType
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * Reports a failed package download or install to the monitor under its error code (a number
 * in text): as a start error, or as a preload error when the download was a preload.
 */
object PkgDownloadHelper {
    @JvmStatic
    fun uploadDownloadInstallFailMpMonitor(appInfo: Any?, triggerType: TriggerType, errCode: String, errMsg: String) {
        try {
            val extra = JSONObject()
            extra.put("errMsg", errMsg)
            // A null appInfo is recorded as the text null.
            extra.put("appInfo", appInfo.toString())
            val service = if (triggerType.requestType == InitRequestType.preload) "mp_preload_error" else "mp_start_error"
            // errCode must be integer text, since toInt is applied to it. Only JSON errors are
            // caught and logged.
            MpMonitor.report(appInfo, service, errCode.toInt(), extra)
        } catch (e: JSONException) {
            AppBrandLogger.e("PkgDownloadHelper", "uploadDownloadInstallFailMpMonitor", e)
        }
    }
}
