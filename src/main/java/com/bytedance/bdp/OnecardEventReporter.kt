/*
 * Reports the card SDK's lifecycle events, such as schema opening, template obtaining,
 * verification requests and rendering, to the event report service. Each public method builds a
 * fresh map of its arguments under snake_case keys and passes it, with a fixed event name, to
 * report. That method adds three common fields, copies everything into a JSONObject and hands it
 * to the EventReportService looked up from PluginManager on every call. No state is kept between
 * calls.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.event.BdpAppEventConstant
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONException
import org.json.JSONObject

/**
 * Stateless, so events can be reported from any caller in any order.
 */
object OnecardEventReporter {
    fun reportSchemaOpenFail(schema: String, reason: String) {
        report("oc_schema_open_fail", mutableMapOf("schema" to schema, "reason" to reason))
    }

    /**
     * count is kept as a number in the JSON, not converted to text.
     */
    fun reportTemplateRenderSuccess(groupId: String, cardId: String, count: Int) {
        report("oc_template_render_success", mutableMapOf("group_id" to groupId, "card_id" to cardId, "count" to count))
    }

    fun reportApiNaviminiappCall(groupId: String, cardId: String, scene: String) {
        report("oc_api_naviminiapp_call", mutableMapOf("group_id" to groupId, "card_id" to cardId, "scene" to scene))
    }

    fun reportTemplateRenderError(groupId: String, cardId: String, reason: String, count: Int) {
        report("oc_template_render_error", mutableMapOf("group_id" to groupId, "card_id" to cardId, "reason" to reason, "count" to count))
    }

    /**
     * duration is passed through as given; this object neither measures nor checks it.
     */
    fun reportTemplateObtainSuccess(groupId: String, cardId: String, verifyUrl: String, duration: Long) {
        report("oc_template_obtain_success", mutableMapOf("group_id" to groupId, "card_id" to cardId, "verify_url" to verifyUrl, "duration" to duration))
    }

    fun reportVerifyReqStart(groupId: String, cardId: String, verifyUrl: String, sourceUrl: String) {
        report("oc_api_verifyreq_start", mutableMapOf("group_id" to groupId, "card_id" to cardId, "verify_url" to verifyUrl, "source_url" to sourceUrl))
    }

    fun reportVerifyReqSuccess(groupId: String, cardId: String, verifyUrl: String, sourceUrl: String, duration: Long) {
        report("oc_api_verifyreq_success", mutableMapOf("group_id" to groupId, "card_id" to cardId, "verify_url" to verifyUrl, "source_url" to sourceUrl, "duration" to duration))
    }

    /**
     * errNo goes out as the numeric field err_no alongside the text reason.
     */
    fun reportVerifyReqFail(groupId: String, cardId: String, verifyUrl: String, sourceUrl: String, reason: String, errNo: Int) {
        report("oc_api_verifyreq_fail", mutableMapOf("group_id" to groupId, "card_id" to cardId, "verify_url" to verifyUrl, "source_url" to sourceUrl, "reason" to reason, "err_no" to errNo))
    }

    fun reportTemplateObtainStart(groupId: String, cardId: String) {
        report("oc_template_obtain_start", mutableMapOf("group_id" to groupId, "card_id" to cardId))
    }

    fun reportTemplateRenderUpdate(groupId: String, cardId: String, count: Int) {
        report("oc_template_render_update", mutableMapOf("group_id" to groupId, "card_id" to cardId, "count" to count))
    }

    fun reportSchemaOpenSuccess(schema: String, groupId: String, cardId: String) {
        report("oc_schema_open_success", mutableMapOf("schema" to schema, "group_id" to groupId, "card_id" to cardId))
    }

    fun reportTemplateRenderFirstscreen(groupId: String, cardId: String) {
        report("oc_template_render_firstscreen", mutableMapOf("group_id" to groupId, "card_id" to cardId))
    }

    fun reportTemplateObtainFail(groupId: String, cardId: String, reason: String) {
        report("oc_template_obtain_fail", mutableMapOf("group_id" to groupId, "card_id" to cardId, "reason" to reason))
    }

    fun reportTemplateRenderStart(groupId: String, cardId: String) {
        report("oc_template_render_start", mutableMapOf("group_id" to groupId, "card_id" to cardId))
    }

    /**
     * Mutates the caller's map; every public method passes a new mutableMapOf, so no map is shared
     * between events.
     */
    private fun report(event: String, extraInfo: MutableMap<String, Any>) {
        // The common fields are written after the caller's entries, so a caller key with the same
        // name would be overwritten.
        extraInfo["_param_for_special"] = BdpAppEventConstant.MICRO_APP
        // The SDK version and region are constants, identical on every event.
        extraInfo["onecard_sdk_version"] = "1.2.0"
        extraInfo["region"] = "cn"
        val info = JSONObject()
        // A JSONException stops copying at that entry, and the event is still sent with the fields
        // copied so far.
        try {
            for ((key, value) in extraInfo.entries) {
                info.put(key, value)
            }
        } catch (e: JSONException) {
        }
        // The service is looked up on each report rather than cached, so reports go to whatever
        // service PluginManager returns at call time.
        val service = PluginManager.getInstance().getService(EventReportService::class.java)
        service.reportEvent(event, info)
    }
}
