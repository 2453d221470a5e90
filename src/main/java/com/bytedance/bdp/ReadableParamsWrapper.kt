/*
 * Exposes a Lynx ReadableMap as ApiParams by converting Lynx maps and arrays into org.json values.
 * The full JSON form is built lazily into jsonCache once, under a lock on this object, and
 * getJsonObject wraps it in a SandboxJsonObject. getValue converts only the requested entry from
 * the raw map and uses the cache as a fallback.
 */
package com.bytedance.bdp

import com.lynx.react.bridge.JavaOnlyMap
import com.lynx.react.bridge.ReadableArray
import com.lynx.react.bridge.ReadableMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ReadableParamsWrapper(private var readableParams: ReadableMap?) : ApiParams {
    private var jsonCache: JSONObject? = null

    /**
     * Recurses through nested values: a ReadableMap becomes a JSONObject and a ReadableArray a
     * JSONArray, element by element. Anything else is returned unchanged, so {a:[1,{b:2}]} becomes
     * a JSONObject whose "a" is a JSONArray holding 1 and a JSONObject.
     */
    private fun toJson(obj: Any?): Any? {
        var obj = obj
        if (obj is ReadableMap) {
            val keySetHashMap = obj.toHashMap()
            val json = JSONObject()
            if (keySetHashMap != null) {
                for (str in keySetHashMap.keys) {
                    json.put(str, toJson(keySetHashMap[str]))
                }
            }
            obj = json
        } else if (obj is ReadableArray) {
            val listValueArrayList = obj.toArrayList()
            val jsonArray = JSONArray()
            if (listValueArrayList != null) {
                var i = 0
                val size = listValueArrayList.size
                while (i < size) {
                    val obj2 = listValueArrayList[i]
                    jsonArray.put(toJson(obj2))
                    i++
                }
            }
            return jsonArray
        }
        return obj
    }

    /**
     * Double-checked so the conversion runs once even with concurrent callers. A JSONException
     * during conversion leaves an empty JSONObject rather than null.
     */
    private fun ensureJsonCache() {
        if (jsonCache == null) {
            synchronized(this) {
                if (jsonCache == null) {
                    try {
                        // The cache is built from the readable params; without params it is an
                        // empty JSONObject.
                        jsonCache = if (readableParams == null) JSONObject() else toJson(readableParams) as JSONObject
                    } catch (e: JSONException) {
                        jsonCache = JSONObject()
                    }
                }
            }
        }
    }

    override fun getJsonObject(): SandboxJsonObject {
        ensureJsonCache()
        return SandboxJsonObject(jsonCache)
    }

    override fun <T> getValue(key: String): T? {
        // The cast requires readableParams to be a non-null JavaOnlyMap; any other value makes
        // this line throw before the cache is consulted.
        val json = toJson((readableParams as JavaOnlyMap).get(key))
        var ret = json
        if (ret != null) {
            return ret as T
        }
        ensureJsonCache()
        // The fallback reads the cache, so a key missing from both returns null.
        ret = jsonCache!!.opt(key)
        // A JSON null in the cache is turned into a Kotlin null so callers never receive
        // JSONObject.NULL.
        if (ret === JSONObject.NULL) {
            ret = null
        }
        return ret as T?
    }
}
