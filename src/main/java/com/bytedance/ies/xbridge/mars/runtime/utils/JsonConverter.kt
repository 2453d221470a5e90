/*
 * Builds a JSONObject from a map entry by entry with JSONObject.wrap. A null value becomes
 * JSONObject.NULL and keeps its key.
 */
package com.bytedance.ies.xbridge.mars.runtime.utils

import org.json.JSONObject

object JsonConverter {
    /**
     * The map as a JSON object; nested maps and lists become JSON objects and arrays.
     */
    @JvmStatic
    fun convert(map: Map<String, Any?>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            // wrap returns null for objects it can't convert, and put with null leaves that key
            // out.
            json.put(key, JSONObject.wrap(value))
        }
        return json
    }
}
