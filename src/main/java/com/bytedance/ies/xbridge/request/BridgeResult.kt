/*
 * Holds an x.request answer and turns it into the data map sent back to the page.
 */
package com.bytedance.ies.xbridge.request

import com.bytedance.ies.xbridge.model.ResultModelBase

/**
 * x.request result: HTTP status, response headers and the response fields.
 */
class BridgeResult : ResultModelBase() {
    var statusCode: Int = 0
    var headers: Map<String, String>? = null
    var data: Map<String, Any>? = null

    companion object {
        @JvmStatic
        fun toMap(data: BridgeResult): Map<String, Any>? {
            // statusCode is always present, and is 0 when never set. headers and data appear only
            // when non-null, e.g. {statusCode: 200, data: {...}} with no headers key.
            val map = mutableMapOf<String, Any>("statusCode" to data.statusCode)
            data.headers?.let { map["headers"] = it }
            data.data?.let { map["data"] = it }
            return map
        }
    }
}
