/*
 * Reports events to AppLogManager and merges stored common parameters into developer events.
 * sendCustomEvent fills those parameters, so it has to run before the events it should affect.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.pangolin.game.applog.AppLogManager
import org.json.JSONException
import org.json.JSONObject

class EventReportServiceImpl(context: AbstractProvider) : AbstractEventApi2(context) {
  private val tag = "EventReportServiceImpl"


  private var commonParams = SandboxJsonObject()

  @Throws(JSONException::class)
  override fun sendEvent(reportEvent: AbstractEventApi2.EventData) {
    BdpLog.debug(tag, "reportEvent", reportEvent)
    // A missing payload becomes an empty JSONObject, so the merge and the log call both get an
    // object.
    val eventData = reportEvent.eventData ?: JSONObject()
    if (reportEvent.isDeveloperEvent) {
      val commonParamsJson = commonParams.toJson()
      if (commonParamsJson.length() > 0) {
        commonParamsJson.keys().forEach {
          // A common key overwrites a key of the same name that is already in the event payload.
          eventData.put(it, commonParamsJson[it])
        }
        BdpLog.debug(tag, "developer report event with commonParams", eventData)
      }
    }
    AppLogManager.logEventJson(reportEvent.eventName, eventData)
  }

  override fun sendCustomEvent(key: String, value: String) {
    // An empty value is passed to put as null instead of as the empty string.
    if (value.isEmpty()) {
      commonParams.put(key, null)
    } else {
      commonParams.put(key, value)
    }
  }
}
