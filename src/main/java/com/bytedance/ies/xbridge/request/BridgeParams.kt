/*
 * Collects an x.request call's params from XBridgeParams. fromParams always returns an object,
 * whichever keys are present.
 */
package com.bytedance.ies.xbridge.request

import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.ValueType
import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.params.ParamsBase

/**
 * x.request params: url, method (get when absent), header, body and the query params.
 */
class BridgeParams : ParamsBase() {
    var url: String = ""
    var method: String = "get"
    var rawParams: XBridgeParams? = null
    var body: Any? = null
    var queryParams: XBridgeParams? = null

    companion object {
        @JvmStatic
        fun fromParams(params: XBridgeParams): BridgeParams? {
            return BridgeParams().apply {
                url = params.optString("url")
                method = params.optString("method", "get")
                // header and params are kept only when they are maps. A string or array there is
                // dropped, and the field stays null.
                rawParams = params["header"]?.takeIf { it.type == ValueType.Map }?.asParams()
                // body is kept as the raw value of any kind, or null when absent.
                body = params["body"]
                queryParams = params["params"]?.takeIf { it.type == ValueType.Map }?.asParams()
            }
        }
    }
}
