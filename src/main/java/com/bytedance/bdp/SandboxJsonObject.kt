/*
 * Wraps a JSONObject so that bad input never reaches callers as an exception. Every constructor
 * falls back to an empty object, put logs JSON errors and returns the wrapper for chaining, and
 * get returns null for absent keys.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLog
import org.json.JSONException
import org.json.JSONObject

class SandboxJsonObject {
    private val tag = "SandboxJsonObject"
    private var json: JSONObject

    constructor() {
        json = JSONObject()

    }

    constructor(json: String?) {
        // Null, empty or malformed text all yield an empty object, and only malformed text is
        // logged.
        this.json = try { if (json == null || TextUtils.isEmpty(json)) JSONObject() else JSONObject(json) }
                    catch (e: JSONException) { BdpLog.error(tag, e); JSONObject() }
    }

    constructor(json: JSONObject?) { this.json = json?:JSONObject() }

    fun put(key: String, obj: Any?): SandboxJsonObject {
        try { json!!.put(key, obj) } catch (e: JSONException) { BdpLog.error(tag, e) }
        return this
    }

    operator fun get(key: String): Any? {
        return json.opt(key)
    }

    /**
     * Returns the wrapped object itself, so changes made through it also show in this wrapper.
     */
    fun toJson(): JSONObject {
        return json
    }

    override fun toString(): String {
        return json!!.toString()
    }
}
