/*
 * NetworkClient reports here. Header keys arrive lowercased, and code is null when no network
 * depend was given.
 */
package com.bytedance.ies.xbridge.http

import org.json.JSONObject

/**
 * The outcome of a request the NetworkClient made.
 */
interface NetworkCallback {
    fun onSuccess(body: JSONObject, header: LinkedHashMap<String, String>, code: Int?)

    fun onFailure(code: Int?, throwable: Throwable)
}
