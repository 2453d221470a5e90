/*
 * handleApi is final and hands every call to onInvoke. The subclass fills a ReportBuilder and
 * passes the built object to report, which sends the event and then answers ok.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONObject

/**
 * Base of the page report API: the subclass gathers the app, user and ad info and reports it;
 * the report goes out as an analytics event and the call is answered ok.
 */
abstract class BaseReportApi(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        onInvoke(apiInvokeInfo)
    }

    abstract fun onInvoke(apiInvokeInfo: ApiInvokeInfo)

    fun report(report: JSONObject) {
        // Each part is read with optJSONObject, so a missing or non-object value is passed on as
        // null; ok is sent whatever the report held.
        EventBuilder("mp_page_info_report")
            .put("ad_info", report.optJSONObject("ad_info"))
            .put("app_info", report.optJSONObject("app_info"))
            .put("user_info", report.optJSONObject("user_info"))
            .send()
        callbackOk()
    }

    class ReportBuilder private constructor() {
        private val json = JSONObject()

        fun setAdInfo(adInfo: JSONObject?): ReportBuilder {
            // JSONObject.put with a null value removes the key, so a null part is read back as
            // missing.
            json.put("ad_info", adInfo)
            return this
        }

        fun setAppInfo(appInfo: JSONObject?): ReportBuilder {
            json.put("app_info", appInfo)
            return this
        }

        fun setUserInfo(userInfo: JSONObject?): ReportBuilder {
            json.put("user_info", userInfo)
            return this
        }

        /**
         * Returns the builder's own object, so later setter calls still change it.
         */
        fun build(): JSONObject = json

        companion object {
            @JvmStatic
            fun create(): ReportBuilder = ReportBuilder()
        }
    }
}
