/*
 * Callback for a subscribed host event; both the event name and the data may be null.
 */
package com.bytedance.bdp

import org.json.JSONObject

/**
 * Receives a host event a mini app subscribed to.
 */
interface HostEventCallback {
    fun onEvent(event: String?, data: JSONObject?)
}
