/*
 * Wraps one raw param value from a bridge call's JSON and reports its kind through type, so
 * callers check type before calling the matching asX reader. Each reader casts and throws when the
 * value is of another kind.
 */
package com.bytedance.ies.xbridge

import org.json.JSONArray
import org.json.JSONObject

/**
 * One value of the params of a bridge call, as it came out of the JSON message.
 */
class XBridgeValue(private val value: Any?) {

    /**
     * Int is tested before Number, so 3 reads as Int while 3.5 or a Long 3 reads as Number. Any
     * kind not listed reports Null.
     */
    val type: ValueType
        get() = when (value) {
            null, JSONObject.NULL -> ValueType.Null
            is Boolean -> ValueType.Boolean
            is Int -> ValueType.Int
            is Number -> ValueType.Number
            is String -> ValueType.String
            is JSONArray, is List<*> -> ValueType.Array
            is JSONObject, is Map<*, *> -> ValueType.Map
            else -> ValueType.Null
        }

    fun asBoolean(): Boolean = value as Boolean

    fun asInt(): Int = (value as Number).toInt()

    fun asNumber(): Double = (value as Number).toDouble()

    fun asString(): String = value as String

    fun asArray(): List<Any?> = when (value) {
        is JSONArray -> List(value.length()) { value.opt(it) }
        else -> (value as List<*>).toList()
    }

    fun asMap(): Map<String, Any?> = asParams().toMap()

    fun asParams(): XBridgeParams = when (value) {
        is JSONObject -> XBridgeParams(value)
        else -> XBridgeParams(JSONObject(value as Map<*, *>))
    }
}
