/*
 * Packs a byte array into a one-element JSONArray holding an object keyed "data", and unpacks it
 * again. In lite mode the ByteArray object itself sits under "value"; otherwise the bytes travel
 * as base64 text under "base64". The same lite flag must be passed to both calls, because each
 * mode reads only its own field.
 */
package com.bytedance.bdp

import android.text.TextUtils
import android.util.Base64
import kotlin.jvm.JvmStatic
import okio.ByteString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ByteArrayJsonUtils {
    @JvmStatic
    fun toJsonArray(bs: ByteArray?, lite: Boolean): JSONArray? {
        if (bs == null) return null
        try {
            val dataRoot = JSONObject()
            dataRoot.put("key", "data")
            if (lite) {
                // In lite mode the ByteArray instance itself is stored, so the caller receives the
                // same array object rather than a copy.
                dataRoot.put("value", bs)
            } else {
                dataRoot.put("base64", ByteString.of(*bs).base64())
            }
            val value = JSONArray()
            value.put(dataRoot)
            return value
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun fromJsonArray(array: JSONArray?, lite: Boolean): ByteArray? {
        var data: ByteArray? = null
        val root = array?.optJSONObject(0)
        if (root != null) {
            if (lite) {
                data = root.opt("value") as ByteArray?
            } else {
                val key = root.optString("key")
                val base64Data = root.optString("base64")
                // Both "key" and "base64" must be non-empty, so an object without the key marker
                // yields null even when base64 text is present.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(base64Data)) {
                    data = Base64.decode(base64Data.toByteArray(), android.util.Base64.DEFAULT)
                }
            }
        }
        return data
    }
}
