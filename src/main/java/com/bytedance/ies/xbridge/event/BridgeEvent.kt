package com.bytedance.ies.xbridge.event

import com.bytedance.ies.xbridge.mars.runtime.utils.EventParams

/**
 * An event the host sends to the pages, such as "x.screenOrientation".
 */
class BridgeEvent(val eventName: String, val timestamp: Long, val params: EventParams)
