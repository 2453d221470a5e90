/*
 * Stamps each event with both clocks at the moment of the call and leaves the delivery to
 * logEventWithTime in a subclass. EventParamsBuilder assembles the params object.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONObject

/**
 * Reports the steps of a launch and of preloading (package requests, header parsing, engine
 * setup) as events carrying the time they happened.
 */
abstract class PreloadEventService(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {

    /**
     * timeMillis is wall-clock time, while elapsedRealtime counts from boot and does not change
     * when the wall clock is set.
     */
    abstract fun logEventWithTime(event: String, timeMillis: Long, elapsedRealtime: Long, params: JSONObject?)

    fun logEvent(event: String, params: JSONObject?) {
        logEventWithTime(event, System.currentTimeMillis(), android.os.SystemClock.elapsedRealtime(), params)
    }

    /**
     * Same as logEvent; both paths end in logEventWithTime.
     */
    fun sendEvent(event: String, params: JSONObject?) {
        logEvent(event, params)
    }

    /** A point in time worth knowing, without params. */
    fun mark(event: String) {
        logEvent(event, null)
    }

    class EventParamsBuilder {
        private val params = JSONObject()

        /**
         * Returns the builder so calls can be chained. As with JSONObject.put, a null value
         * removes the key.
         */
        fun put(key: String, value: Any?): EventParamsBuilder {
            params.put(key, value)
            return this
        }

        fun param(key: String, value: Any?): EventParamsBuilder = put(key, value)

        /**
         * Returns the builder's own object rather than a copy, so later puts still change it.
         */
        fun build(): JSONObject = params
    }
}
