/*
 * Turns the bridge's request params into NetworkRequest objects, runs them through the host's
 * IHostNetworkDepend and reports the outcome to a NetworkCallback. Callers first use parseHeaders
 * and buildUrl to turn page params into strings and a full url. They then call get, delete, post
 * or put, all of which funnel into request. Everything runs on the calling thread, and the
 * callback fires before the call returns.
 */
package com.bytedance.ies.xbridge.http

import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.base.runtime.network.HttpMethod
import com.bytedance.ies.xbridge.base.runtime.network.NetworkRequest
import android.net.Uri
import org.json.JSONObject

/**
 * Makes the bridge's requests through the host's network depend, on the calling thread, and
 * answers with the body parsed as JSON.
 */
object NetworkClient {

    /**
     * The header params as strings, in their order.
     */
    fun parseHeaders(headerCollection: XBridgeParams?): LinkedHashMap<String, String> {
        // Null values are dropped and the rest become their toString, so {a: 1, b: null} gives
        // {a="1"}. A null collection gives an empty map.
        val headers = LinkedHashMap<String, String>()
        headerCollection?.toMap()?.forEach { (key, value) ->
            if (value != null) {
                headers[key] = value.toString()
            }
        }
        return headers
    }

    /**
     * The url with the query params appended.
     */
    fun buildUrl(url: String, params: XBridgeParams?, type: XBridgePlatformType): String {
        // Params are appended after any query the url already has, and Uri encodes them, so
        // "/path?a=1" with {b: 2} becomes "/path?a=1&b=2". Null values are skipped.
        val builder = Uri.parse(url).buildUpon()
        params?.toMap()?.forEach { (key, value) ->
            if (value != null) {
                builder.appendQueryParameter(key, value.toString())
            }
        }
        return builder.build().toString()
    }

    /**
     * GET and DELETE send no content type and no body.
     */
    fun get(url: String, headers: Map<String, String>, callback: NetworkCallback, depend: IHostNetworkDepend?) {
        request(HttpMethod.GET, url, headers, null, null, callback, depend)
    }

    fun delete(url: String, headers: Map<String, String>, callback: NetworkCallback, depend: IHostNetworkDepend?) {
        request(HttpMethod.DELETE, url, headers, null, null, callback, depend)
    }

    /**
     * POST and PUT pass the content type and the JSON body on to request, which flattens the body.
     */
    fun post(
        url: String,
        headers: Map<String, String>,
        contentType: String,
        body: JSONObject,
        callback: NetworkCallback,
        depend: IHostNetworkDepend?
    ) {
        request(HttpMethod.POST, url, headers, contentType, body, callback, depend)
    }

    fun put(
        url: String,
        headers: Map<String, String>,
        contentType: String,
        body: JSONObject,
        callback: NetworkCallback,
        depend: IHostNetworkDepend?
    ) {
        request(HttpMethod.PUT, url, headers, contentType, body, callback, depend)
    }

    private fun request(
        method: HttpMethod,
        url: String,
        headers: Map<String, String>,
        contentType: String?,
        body: JSONObject?,
        callback: NetworkCallback,
        depend: IHostNetworkDepend?
    ) {
        // Without a depend the callback fails with a null status code and nothing is sent.
        if (depend == null) {
            callback.onFailure(null, IllegalStateException("network depend not provided in host"))
            return
        }
        val request = NetworkRequest(url)
        request.contentType = contentType
        request.headers = headers
        if (body != null) {
            val params = LinkedHashMap<String, String>()
            // Each top-level field becomes a string: {n: 1, o: {a: 2}} gives n="1" and
            // o="{"a":2}", so nested objects travel as JSON text.
            for (key in body.keys()) {
                params[key] = body.opt(key).toString()
            }
            request.params = params
        }
        // This call blocks, and any exception the depend throws is not caught here, so it reaches
        // the caller.
        val response = depend.requestForString(method, request)
        val error = response.error()
        // A transport error is reported with whatever status code the response carries, and the
        // body is not read.
        if (error != null) {
            callback.onFailure(response.statusCode(), error)
            return
        }
        try {
            val text = response.body()
            // A null or empty body counts as an empty JSON object. Text that is not a JSON object
            // makes JSONObject throw, and the catch reports that as a failure.
            val json = if (text.isNullOrEmpty()) JSONObject() else JSONObject(text)
            val header = LinkedHashMap<String, String>()
            // Header names are lowercased and null values become empty strings, so "Content-Type"
            // arrives as "content-type". Names that differ only by case collapse into one entry.
            response.headers().forEach { (key, value) -> header[key.lowercase()] = value ?: "" }
            callback.onSuccess(json, header, response.statusCode())
        } catch (e: Exception) {
            callback.onFailure(response.statusCode(), e)
        }
    }
}
