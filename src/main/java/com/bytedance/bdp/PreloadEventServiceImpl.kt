/*
 * Builds each event for the current app's info, adds the event name, both timestamps and then the
 * caller's params, and flushes it through SingletonProvider's instance.
 */
package com.bytedance.bdp

import com.tt.miniapp.AppbrandApplicationImpl
import org.json.JSONObject

/**
 * Sends each step as an "mp_preload_event" event of the running app.
 */
class PreloadEventServiceImpl(context: ApiContext) : PreloadEventService(context) {

    override fun logEventWithTime(event: String, timeMillis: Long, elapsedRealtime: Long, params: JSONObject?) {
        EventHelper.newEvent("mp_preload_event", AppbrandApplicationImpl.getInst().appInfo)
            .put("event", event)
            .put("timestamp", timeMillis)
            .put("elapsed_realtime", elapsedRealtime)
            .putAll(params)
            .flush(SingletonProvider.getInstance())
    }
}
