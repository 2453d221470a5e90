package com.bytedance.bdp

import org.json.JSONObject

/**
 * Host service (registered with the plugin manager) that takes events a mini app sends to the
 * host by name, with their params.
 */
interface HostEventService : BaseService {
    /** False when the host does not handle [eventName]. */
    fun sendEvent(eventName: String, params: JSONObject): Boolean
}
