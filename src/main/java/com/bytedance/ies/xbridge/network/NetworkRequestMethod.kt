/*
 * Performs an HTTP request for the bridge. handleRequest reads the url, method, headers, query
 * params and body from BridgeParams. On a worker thread it then builds the headers and URL through
 * NetworkClient and dispatches to get, post, put or delete. Responses come back through a
 * NetworkCallback, which packs the status code, headers and body fields into a BridgeResult and
 * forwards it to the ResponseCallback. Both the executor and the network dependency are looked up
 * in the method's context first, then in HostRuntimeDepend.fallback().
 */
package com.bytedance.ies.xbridge.network

import android.text.TextUtils
import android.util.Log
import com.bytedance.ies.xbridge.ValueType
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XBridgeValue
import com.bytedance.ies.xbridge.base.runtime.depend.HostRuntimeDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.ies.xbridge.http.NetworkCallback
import com.bytedance.ies.xbridge.http.NetworkClient
import com.bytedance.ies.xbridge.method.AbstractRequestMethod
import com.bytedance.ies.xbridge.request.BridgeParams
import com.bytedance.ies.xbridge.request.BridgeResult
import com.bytedance.ies.xbridge.utils.BridgeUtils
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class NetworkRequestMethod : AbstractRequestMethod() {

    companion object {
        private var TAG = NetworkRequestMethod::class.java.simpleName
    }

    /**
     * Prefers the host's normal thread executor. Otherwise it builds a pool with no core threads
     * and up to 128 threads, where idle threads end after 30 seconds. Its SynchronousQueue hands
     * each task straight to a thread.
     */
    private fun findThreadExecutor(): ExecutorService {
        val threadExecutorDepend = provideContext(HostRuntimeDepend::class.java)?.threadPoolExecutorDepend
            ?: HostRuntimeDepend.fallback()?.threadPoolExecutorDepend
        if (threadExecutorDepend != null) {
            val customExecutor = threadExecutorDepend.getNormalThreadExecutor()
            if (customExecutor != null) {
                return customExecutor
            }
        }
        // no host executor available, use a cached-style pool
        return ThreadPoolExecutor(
            0,
            128,
            30L,
            TimeUnit.SECONDS,
            SynchronousQueue()
        )
    }

    /**
     * Uses the same lookup order as the executor and may return null, which is passed on to
     * NetworkClient as is.
     */
    private fun findNetworkDepend(): IHostNetworkDepend? {
        return provideContext(HostRuntimeDepend::class.java)?.networkDepend
            ?: HostRuntimeDepend.fallback()?.networkDepend
    }

    override fun handleRequest(
        params: BridgeParams,
        callback: ResponseCallback,
        type: XBridgePlatformType
    ) {
        val headerCollection = params.rawParams
        // Only an XBridgeValue of Map type is used as the body. Any other body leaves requestBody
        // null, which post and put turn into an empty JSONObject.
        val requestBody = (params.body as? XBridgeValue)?.takeIf { it.type == ValueType.Map }?.asParams()
        val requestParams = params.queryParams
        // This check runs before any thread work, so a null or empty url fails at once on the
        // calling thread with code 0.
        if (TextUtils.isEmpty(params.url)) {
            callback.onFailure(0, "url is empty")
            return
        }
        // Header parsing, URL building and dispatch all happen on the executor thread, not on the
        // caller's thread.
        findThreadExecutor().execute {
            // Inside run, parseHeaders, buildUrl, get, post, put and delete resolve as
            // NetworkClient members.
            NetworkClient.run {
                val headers = parseHeaders(headerCollection)
                // A content type is reused for post and put whatever the casing of its key.
                val contentType = headers.entries.firstOrNull { it.key.equals("content-type", ignoreCase = true) }?.value
                val url = buildUrl(params.url, requestParams, type)
                val networkCallback = object : NetworkCallback {
                    override fun onSuccess(
                            body: JSONObject,
                            header: LinkedHashMap<String, String>,
                            code: Int?
                    ) {
                        val res = BridgeResult()
                        // A missing HTTP code is recorded as -1.
                        res.statusCode = code ?: -1
                        res.headers = header
                        try {
                            // the server log id is handed back alongside the body fields
                            val logId = header["x-tt-logid"]
                            val dataMap = mutableMapOf<String, Any>()
                            // Each top-level key of the body is copied as is, so nested values
                            // keep their JSON types. If copying throws, the error is logged and
                            // success is still reported, with statusCode and headers set but
                            // res.data left unassigned.
                            body.keys().forEach {
                                dataMap[it] = body.get(it)
                            }
                            // This key is written after the body keys. It therefore replaces any
                            // body field with the same name, and it holds an empty string when the
                            // header is absent.
                            dataMap["_Header_RequestID"] = logId ?: ""
                            res.data = dataMap
                        } catch (e: Throwable) {
                            Log.e(TAG, "parse response body failed", e)
                        }
                        callback.onSuccess(res)
                    }

                    override fun onFailure(code: Int?, throwable: Throwable) {
                        val res = BridgeResult()
                        // A missing code becomes -408 in both statusCode and errCode.
                        res.statusCode = code ?: -408
                        val dataMap = mutableMapOf<String, Any>()
                        dataMap["errCode"] = code ?: -408
                        dataMap["message"] = throwable.message ?: ""
                        dataMap["prompts"] = ""
                        res.data = dataMap
                        // The failure reaches AbstractRequestMethod with code 0 and an empty
                        // message. The details travel only inside res.
                        callback.onFailure(0, "", res)
                    }
                }
                // Method matching ignores case. A method outside these four matches no branch, so
                // no request is sent and neither callback is called.
                when (params.method.lowercase()) {
                    "get" -> {
                        get(
                                url, headers, networkCallback,
                                findNetworkDepend()
                        )
                    }
                    "post" -> {
                        val json = if (requestBody != null) BridgeUtils.toJson(requestBody) else JSONObject()
                        // A Content-Type supplied by the caller wins, whatever the casing of its
                        // key. Otherwise form encoding is used. For example, a header
                        // "content-type: application/json" yields application/json, and that value
                        // is also written into headers under "Content-Type".
                        val contentTypeValue = contentType
                                ?: "application/x-www-form-urlencoded"
                        headers += "Content-Type" to contentTypeValue
                        post(
                                url, headers, contentTypeValue, json, networkCallback,
                                findNetworkDepend()
                        )
                    }
                    "put" -> {
                        val json = if (requestBody != null) BridgeUtils.toJson(requestBody) else JSONObject()
                        // Put picks its content type the same way as post. It passes the value
                        // only as an argument and does not add it to headers.
                        put(
                                url, headers, contentType
                                ?: "application/x-www-form-urlencoded", json, networkCallback,
                                findNetworkDepend()
                        )
                    }
                    "delete" -> {
                        // Like get, delete sends no body, only the URL with its query params and
                        // the headers.
                        delete(
                                url, headers, networkCallback,
                                findNetworkDepend()
                        )
                    }
                }
            }
        }
    }
}
