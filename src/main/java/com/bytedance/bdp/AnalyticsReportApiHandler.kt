/*
 * Checks that a report request carries an "event" string and a "value" JSON object, then passes
 * both to the runtime's AbstractEventApi service for dispatch. The inner parser reads both
 * parameters in its constructor and stores any problem in errorResult instead of throwing.
 * invokeApi checks that field before using the parsed values, and it is final, so subclasses
 * cannot change this order.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import org.json.JSONException
import org.json.JSONObject

abstract class AnalyticsReportApiHandler(context: ApiContext, apiInfoEntity: ApiInfoEntity) : AbsSyncApiHandler(context, apiInfoEntity) {

    inner class EventParamParser @Throws(JSONException::class) constructor(apiRequestEntity: ApiRequestEntity) {
        val event: String?
        val value: JSONObject?
        internal var errorResult: ApiResult? = null

        init {
            val appInfo = apiRequestEntity.getApiName()

            event = apiRequestEntity.getParam("event", String::class.java).let {
                if (it is String) it else {
                    // A null result means the parameter is absent and gives paramMissing; any
                    // other non-String object gives paramTypeMismatch.
                    errorResult = if (it == null)
                        ApiErrorFactory.paramMissing(appInfo, "event")
                    else
                        ApiErrorFactory.paramTypeMismatch(appInfo, "event", "String")
                    null
                }
            }

            value = apiRequestEntity.getParam("value", JSONObject::class.java).let {
                if (it is JSONObject) it else {
                    errorResult = if (it == null)
                        ApiErrorFactory.paramMissing(appInfo, "value")
                    else
                        ApiErrorFactory.paramTypeMismatch(appInfo, "value", "JSONObject")
                    null
                }
            }
        }
    }

    @Throws(JSONException::class)
    final override fun invokeApi(apiRequestEntity: ApiRequestEntity): ApiResult {
        val parser = EventParamParser(apiRequestEntity)
        // Returning early on any recorded error is what guarantees that both fields are non-null
        // at the assertions below.
        parser.errorResult?.let {
            return it
        }

        val eventName = parser.event!!
        val eventValue = parser.value!!
        BdpLog.d("ReportAnalyticsApiHandler", "event: $eventName, params: $eventValue")

        getApiRuntime().getService(AbstractEventApi::class.java)
            .dispatchEvent(eventName, eventValue)

        return makeOkResult()
    }
}
