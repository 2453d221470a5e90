/*
 * Wraps a JSONObject. get wraps a present value in XBridgeValue, isNull and getDouble go straight
 * to org.json, toMap copies the top-level entries, and optString builds on get.
 */
package com.bytedance.ies.xbridge

import org.json.JSONObject

/**
 * The params object of a bridge call.
 */
class XBridgeParams(private val json: JSONObject) {

    /**
     * True both for an absent key and for JSON null.
     */
    fun isNull(key: String): Boolean = json.isNull(key)

    /**
     * A key holding JSON null counts as present and yields a value wrapping JSONObject.NULL, not
     * null.
     */
    operator fun get(key: String): XBridgeValue? = if (json.has(key)) XBridgeValue(json.opt(key)) else null

    /**
     * Throws JSONException when the key is absent or its value is not numeric.
     */
    fun getDouble(key: String): Double = json.getDouble(key)

    fun toMap(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (key in json.keys()) {
            map[key] = json.opt(key)
        }
        return map
    }

    override fun toString(): String = json.toString()
}

/**
 * The string under [key], or [default] when it is absent or not a string.
 */
fun XBridgeParams.optString(key: String, default: String = ""): String {
    val value = this[key] ?: return default
    return if (value.type == ValueType.String) value.asString() else default
}
