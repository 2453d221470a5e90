/*
 * Runs bridge string requests over HTTP with OkHttp, blocking the calling thread. requestForString
 * turns method, headers and params into an OkHttp request, executes it on one shared client and
 * keeps the response, any exception and a fallback code in Ref holders, which CapturedResponse
 * reads only when its accessors are called.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.base.runtime.network.HttpMethod
import com.bytedance.ies.xbridge.base.runtime.network.NetworkRequest
import com.bytedance.ies.xbridge.base.runtime.network.NetworkResponse
import com.bytedance.ies.xbridge.base.runtime.network.StreamResponse
import com.bytedance.ies.xbridge.mars.runtime.utils.JsonConverter
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class OkHttpHostNetworkDepend : IHostNetworkDepend {

    /**
     * On success only the response holder is filled; on failure it stays null and the error and
     * code holders are set.
     */
    private class CapturedResponse(
        val responseRef: Ref.ObjectRef<Response?>,
        val codeRef: Ref.IntRef,
        val errorRef: Ref.ObjectRef<Exception?>
    ) : NetworkResponse() {
        override fun message(): String {
            return if (codeRef.element == 0) "" else responseRef.element?.message() ?: ""
        }

        override fun error(): Throwable? {
            return errorRef.element
        }

        /**
         * HTTP status when a response arrived, else the failure code, e.g. -1002 after a socket
         * timeout.
         */
        override fun statusCode(): Int? {
            return responseRef.element?.code() ?: codeRef.element
        }

        /**
         * Insertion-ordered; for a repeated name OkHttp returns the last value. Empty when the
         * call failed.
         */
        override fun headers(): LinkedHashMap<String, String?> {
            val map = LinkedHashMap<String, String?>()
            responseRef.element?.let { response ->
                response.headers().let {
                    for (name in it.names()) {
                        map[name] = it[name] ?: ""
                    }
                }
            }

            return map
        }

        /**
         * Null when the call failed; OkHttp bodies can be read only once.
         */
        override fun body(): String? {
            return responseRef.element?.body()?.string()
        }
    }

    /**
     * Built on first use and shared by every request from this instance.
     */
    private val client by lazy {
        OkHttpClient()
    }

    override fun getAPIParams(): Map<String, Any> {
        return emptyMap()
    }

    override fun requestForStream(method: HttpMethod, request: NetworkRequest): StreamResponse {
        TODO("Not yet implemented")
    }

    override fun requestForString(method: HttpMethod, request: NetworkRequest): NetworkResponse {
        val builder = Request.Builder()

        // addHeader appends, so a Content-Type in request.headers is sent in addition to this one.
        request.contentType?.let {
            builder.addHeader("Content-Type", it)
        }

        request.headers?.let {
            for ((key, value) in it) {
                builder.addHeader(key, value)
            }
        }

        when (method) {
            HttpMethod.GET -> {
                // Keys and values are joined without URL encoding. With no params the URL is kept
                // as given, so a query already in it stays intact.
                val query =
                    if (request.params == null) "" else request.params!!.map { "${it.key}=${it.value}" }
                        .joinToString(separator = "&")
                val separator = if (request.url.contains('?')) "&" else "?"
                builder.get().url(if (query.isEmpty()) request.url else "${request.url}$separator$query")
            }
            HttpMethod.POST, HttpMethod.PUT, HttpMethod.DELETE -> {
                // Only the exact string "application/json" picks JSON; "application/json;
                // charset=utf-8" gets a form body.
                val requestBody = if (request.contentType == "application/json") {
                    RequestBody.create(MediaType.parse("application/json"), JsonConverter.convert(request.params ?: emptyMap()).toString())
                } else {
                    FormBody.Builder().let { bb ->
                        request.params?.forEach { e -> bb.add(e.key, e.value) }
                        bb
                    }.build()
                }
                builder.url(request.url)
                when (method) {
                    HttpMethod.POST -> builder.post(requestBody)
                    HttpMethod.PUT -> builder.put(requestBody)
                    else -> builder.delete(requestBody)
                }
            }
            else -> {
            }
        }

        // Code stays 0 unless an exception is caught below.
        val response = Ref.ObjectRef<Response?>()
        response.element = null
        val error = Ref.ObjectRef<Exception?>()
        error.element = null
        val code = Ref.IntRef()
        code.element = 0

        try {
            // Blocks until the response headers arrive, so it must not run on the Android main
            // thread.
            response.element = client.newCall(builder.build()).execute()
        } catch (e: Exception) {
            // Catches failures from building the request too; only SocketTimeoutException counts
            // as a timeout.
            error.element = e
            code.element = if (e is SocketTimeoutException) -1002 else -1001 // -1001: network error; -1002: timeout;
        }

        return CapturedResponse(response, code, error)
    }
}
