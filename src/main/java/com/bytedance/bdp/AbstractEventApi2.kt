/*
 * Declares an event-sending service whose subclasses deliver events either as structured EventData
 * or as a name with a raw string payload. EventData is a value holder: it compares, hashes and
 * prints by its name, optional JSON payload and developer flag.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import org.json.JSONException
import org.json.JSONObject

abstract class AbstractEventApi2(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    @Throws(JSONException::class)
    abstract fun sendEvent(event: EventData)

    abstract fun sendCustomEvent(eventName: String, data: String)

    class EventData(val eventName: String, val eventData: JSONObject?, val isDeveloperEvent: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is EventData) {
                return false
            }
            // Two events are equal only when all three fields match, and the payloads are compared
            // with JSONObject's own equals.
            return this.eventName == other.eventName && this.eventData == other.eventData && this.isDeveloperEvent == other.isDeveloperEvent
        }

        override fun hashCode(): Int {
            // Computes (31 * nameHash + payloadHash) * 31 + flag; for a null payload and a
            // developer event this gives 961 * nameHash + 1.
            return (((31 * this.eventName.hashCode()) + (this.eventData?.hashCode() ?: 0)) * 31) + (if (this.isDeveloperEvent) 1 else 0)
        }

        override fun toString(): String {
            return "eventName: ${this.eventName} eventData: ${this.eventData} isDeveloperEvent: ${this.isDeveloperEvent}"
        }
    }
}
