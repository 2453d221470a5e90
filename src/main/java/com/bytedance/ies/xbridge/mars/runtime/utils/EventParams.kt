package com.bytedance.ies.xbridge.mars.runtime.utils

import org.json.JSONObject

/**
 * The data of a bridge event.
 */
class EventParams(val data: JSONObject)
