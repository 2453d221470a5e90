/*
 * Lets the bridge report a named event with string fields; the map may be null.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

/**
 * Sends the bridge's events to the host's analytics.
 */
interface IHostLogDepend {
    fun onEventV3Map(eventName: String, map: Map<String, String>?)
}
