/*
 * Validates an ad event API call, collects ad identifiers, and reports the event through an
 * EventReportService obtained from PluginManager. handleApi runs AdParamParser first and stops
 * with its error if tag or label is missing or not a string. Otherwise it casts itself to
 * SendUmengEventV1Api to reach the runtime and to reply. The ad identifiers come from the call's
 * own parameters or from the provider's ad params, log_extra is merged into the extParam object,
 * and the caller gets success only when the report service was found.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.g3.registry.PluginManager
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONException
import org.json.JSONObject

abstract class BaseAdEventApiHandler(context: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseContextApi3(context, apiInfoEntity) {
    override final fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val adParamParser: AdParamParser =
                AdParamParser(apiInvokeInfo)
        if (adParamParser.error != null) {
            callback(adParamParser.error!!)
            return
        }
        // Subclasses must be SendUmengEventV1Api, or this cast throws ClassCastException.
        val handler = this as SendUmengEventV1Api
        // The dispatcher is fetched even when has_ad_info is true, but its context is used only in
        // the else branch, where !! and the cast throw if the context is null or not an
        // AbstractProvider.
        val capabilityDispatcher: CapabilityDispatcher =
                handler.apiRuntime.getService(CapabilityDispatcher::class.java) as CapabilityDispatcher
        val jsonObject : JSONObject = apiInvokeInfo.params.toJson()
        // When no report service is registered, nothing is reported and the caller receives a
        // generic failure further down.
        val eventReportService : EventReportService? = PluginManager.getInstance().getService(EventReportService::class.java)
        if (eventReportService != null) {
            val logTag: String = "AdSiteService"
            val tag : String = jsonObject.optString("tag")
            val label : String = jsonObject.optString("label")
            var ext : JSONObject? = jsonObject.optJSONObject("extParam");
            var category : String = "umeng";
            // If extParam exists but has no category, optString yields an empty string, so the
            // default "umeng" applies only when extParam is absent.
            if (ext != null) {
                category = ext.optString("category");
            }
            val logExtra: String
            val creativeIdStr : String
            val groupIdStr : String
            // When the caller supplies ad info it uses creative_id, but the provider's ad params
            // store the creative id under "cid".
            if (jsonObject.optBoolean("has_ad_info", false)) {
                creativeIdStr = jsonObject.optString("creative_id")
                logExtra = jsonObject.optString("log_extra")
                groupIdStr = jsonObject.optString("group_id")
            } else {
                val adParams: JSONObject = (capabilityDispatcher.context!! as AbstractProvider).createComponent().getAdParams()
                creativeIdStr = adParams.optString("cid")
                logExtra = adParams.optString("log_extra")
                groupIdStr = adParams.optString("group_id")
            }
            // A parsable group id replaces the creative id as the event value
            var eventValue: Long = 0
            try {
                eventValue = creativeIdStr.toLong()
            } catch (e: NumberFormatException) {
                AppBrandLogger.d(logTag, e)
            }
            // Example: creative_id "123" with group_id "abc" reports 123; with group_id "456" it
            // reports 456; if neither parses, the value stays 0.
            try {
                eventValue = groupIdStr.toLong()
            } catch (e: NumberFormatException) {
                AppBrandLogger.d(logTag, e)
            }
            // A new object is created so that log_extra is always attached, even when the caller
            // sent no extParam.
            if (ext == null) {
                ext = JSONObject()
            }
            try {
                ext.put("log_extra", logExtra)
            } catch (e: JSONException) {
                AppBrandLogger.d(logTag, e)
            }
            eventReportService.reportAdEvent(category, tag, label, eventValue, 0L, ext)
        }
        // Success reflects only whether the service was found, not the outcome of reportAdEvent.
        if (eventReportService != null) {
            handler.callbackOk()
        } else {
            handler.callback(handler.buildFailResult(null))
        }
    }

    /**
     * Only tag and label can set error; label is checked after tag, so when both are invalid the
     * label error overwrites the tag error.
     */
    inner class AdParamParser(apiInvokeInfo: ApiInvokeInfo) {
        var error: ApiResult? = null
        init {
            val apiName: String? = apiInvokeInfo.apiName

            // A null result means the parameter is missing; any other non-String value is reported
            // as a type error.
            val tagO : Any? = apiInvokeInfo.getParam("tag", String::class.java)
            if (tagO !is String) {
                if (tagO == null) {
                    error = ApiErrorFactory2.ApiErrorFactory.buildParamMissing(apiName, "tag")
                } else {
                    error = ApiErrorFactory2.ApiErrorFactory.buildParamTypeInvalid(apiName, "tag", "String")
                }
            }
            val labelO : Any? = apiInvokeInfo.getParam("label", String::class.java)
            if (labelO !is String) {
                if (labelO == null) {
                    error = ApiErrorFactory2.ApiErrorFactory.buildParamMissing(apiName, "label")
                } else {
                    error = ApiErrorFactory2.ApiErrorFactory.buildParamTypeInvalid(apiName, "label", "String")
                }
            }
            apiInvokeInfo.getParam("has_ad_info", Boolean::class.java)
            apiInvokeInfo.getParam("creative_id", String::class.java)
            apiInvokeInfo.getParam("log_extra", String::class.java)
            apiInvokeInfo.getParam("group_id", String::class.java)
            apiInvokeInfo.getParam("extParam", String::class.java)
        }
    }
}
