/*
 * Both entry points end in ReportUtils.report; report turns errCode into a one-key category such
 * as {"errCode": 3} before passing through logEvent.
 */
package com.bytedance.bdp

import com.tt.miniapphost.report.ReportUtils
import org.json.JSONObject

/**
 * Monitor reports about one mini app: its app id (when the app is known) joins the category.
 */
object MpMonitor {
    @JvmStatic
    fun report(app: Any?, service: String, errCode: Int, extra: JSONObject?) {
        logEvent(app, service, JSONObject().put("errCode", errCode), null, extra)
    }

    @JvmStatic
    fun logEvent(app: Any?, service: String, category: JSONObject?, metric: JSONObject?, extra: JSONObject?) {
        // A given category is changed in place, so the caller's own object also gains app_id.
        val fullCategory = category ?: JSONObject()
        if (app is AppRuntimeBase) {
            fullCategory.put("app_id", app.getAppId())
        }
        ReportUtils.report(service, fullCategory, metric, extra)
    }
}
