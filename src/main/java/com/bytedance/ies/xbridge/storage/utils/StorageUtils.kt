/*
 * Stores each value under its key in the xbridge_storage preferences file, wrapped as {"value":
 * ...} JSON text. That way strings, numbers and nested data all fit one string slot. One instance
 * serves the whole process.
 */
package com.bytedance.ies.xbridge.storage.utils

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/**
 * The bridge's key-value storage, kept in the app's preferences. Each value is stored as JSON, so
 * it comes back with its kind: boolean, number, string, array or object.
 */
class StorageUtils private constructor(context: Context) {

    /**
     * The application context is used, so the singleton holds no activity.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("xbridge_storage", Context.MODE_PRIVATE)

    fun set(key: String, value: Any?): Boolean {
        // wrap turns null into JSONObject.NULL, so only a value it can't convert returns false and
        // writes nothing. For example, set("k", 3) stores {"value":3}.
        val wrapped = JSONObject.wrap(value) ?: return false
        // commit writes synchronously and returns whether the write succeeded.
        return preferences.edit().putString(key, JSONObject().put("value", wrapped).toString()).commit()
    }

    fun get(key: String): Any? {
        // A missing key gives null, while a stored null comes back as JSONObject.NULL. Objects and
        // arrays come back as JSONObject and JSONArray.
        val stored = preferences.getString(key, null) ?: return null
        return JSONObject(stored).opt("value")
    }

    fun remove(key: String): Boolean = preferences.edit().remove(key).commit()

    companion object {
        @Volatile
        private var instance: StorageUtils? = null

        @JvmStatic
        fun getInstance(context: Context): StorageUtils =
            instance ?: synchronized(this) {
                // The first caller's context builds the instance; contexts passed later are
                // ignored.
                instance ?: StorageUtils(context).also { instance = it }
            }
    }
}
