/*
 * Null-tolerant readers for JSON parameters that return a default or an empty array or object
 * instead of throwing.
 */
package com.bytedance.sdk.bytebridge.base.utils

import org.json.JSONArray
import org.json.JSONObject

object JsonParams {

    fun getLong(json: JSONObject?, key: String, defaultValue: Any): Long {
        // The cast throws ClassCastException if the default is not a Long, and nothing here
        // catches it.
        val default = defaultValue as Long
        return try {
            // A null json returns the default. A missing key gives an empty string whose parse
            // fails and lands in the catch.
            json?.optString(key)?.toLong() ?: default
        } catch (e: NumberFormatException) {
            default
        }
    }

    fun getJSONArray(json: JSONObject?, key: String): JSONArray {
        return try {
            json?.optJSONArray(key) ?: JSONArray()
        } catch (e: Exception) {
            JSONArray()
        }
    }

    fun getJSONObject(json: JSONObject?, key: String): JSONObject {
        return when {
            json == null -> JSONObject()
            // This special key returns the whole params object instead of a child.
            key == "__all_params__" -> json
            else -> try {
                json.optJSONObject(key) ?: JSONObject()
            } catch (e: Exception) {
                JSONObject()
            }
        }
    }

}
