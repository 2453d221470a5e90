/*
 * Turns bridge params into a JSONObject through their map form and JsonConverter.
 */
package com.bytedance.ies.xbridge.utils

import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.mars.runtime.utils.JsonConverter
import org.json.JSONObject

object BridgeUtils {
    @JvmStatic
    fun toJson(params: XBridgeParams): JSONObject = JsonConverter.convert(params.toMap())
}
