/*
 * Runs HTTP request tasks asynchronously through an HttpRequestExecutor obtained from
 * PluginManager, and lets them be aborted by task id. sendRequest files each task under its taskId
 * in two maps, one for the built request and one for a CallbackHolder, then hands the request to
 * the executor. The response handler builds an HttpRequestResult, delivers it and clears both
 * entries. An "abort" in onOperate clears the same entries, flags the holder and reports the task
 * back, so a late response is dropped.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback
import com.bytedance.bdp.g3.registry.PluginManager
import java.util.LinkedHashMap
import java.util.HashMap

class HttpRequestApi(runContext: BaseContext) : BaseRequestApi(runContext) {
    private val pendingRequests =
        HashMap<Int, RequestBuilder2>()
    /**
     * The response closure holds the same holder object, so the aborted flag set in onOperate is
     * still seen after this map entry is removed.
     */
    private val callbackHolders = HashMap<Int, CallbackHolder>()
    override fun sendRequest(requestTask: HttpRequestTask, callback: RequestCallback?) {
        val holder = CallbackHolder(requestTask, callback)
        callbackHolders[requestTask.taskId] = holder
        // Headers keep their order; a repeated name keeps only its last value.
        val headerMap: MutableMap<String, String> = LinkedHashMap()
        for (requestHeader in requestTask.header.headers) {
            headerMap[requestHeader.name] = requestHeader.value
        }
        val bdpRequest: RequestBuilder2 = RequestBuilder2()
            .setMethod(requestTask.method)
            .setUrl(requestTask.url)
            .setHeaders(headerMap)
        // A task without data sends a null body.
        bdpRequest.setBody(requestTask.data?.toBytes())
        pendingRequests[requestTask.taskId] = bdpRequest
        serviceLazy.value.executeRequest(
            getRunContext().getApplicationContext(),
            bdpRequest,
            object : ResponseCallback {
                override fun onResponse(response: BdpResponse) {
                    val taskId: Int = requestTask.taskId
                    // An aborted task has already reported back and gets no result.
                    if (holder.aborted) return
                    val result = HttpRequestResult(taskId)
                    if (requestTask.responseType == "text") {
                        val res: String? = response.getStringBody()
                        result.data = RequestData(res)
                    } else {
                        try {
                            val res: ByteArray = response.getBinaryBody()
                            result.data = RequestData(res)
                        } catch (e: RuntimeException) {
                        }
                    }
                    result.statusCode = response.getStatusCode()
                    result.success = response.isSuccess()
                    val header: Map<String, String> = response.getHeaders()
                    result.header = RequestHeaders(header)
                    result.responseType = requestTask.responseType
                    result.failThrowable = response.getFailThrowable()
                    result.message = response.getMessage()
                    if (callback != null) {
                        callback.onResult(result)
                    }
                    // Cleanup runs only on the non-aborted path, because an abort has already
                    // removed both entries.
                    pendingRequests.remove(taskId)
                    callbackHolders.remove(taskId)
                }
            })
    }

    override fun onOperate(taskId: Int, operateType: String) {
        // Only "abort" is acted on; any other operation type is ignored.
        when (operateType) {
            "abort" -> {
                // An unknown taskId finds nothing in either map, so the abort does nothing.
                val r: RequestBuilder2? = pendingRequests[taskId]
                pendingRequests.remove(taskId)
                val callbackHolder: CallbackHolder? = callbackHolders[taskId]
                callbackHolder?.aborted = true
                if (callbackHolder != null && callbackHolder.callback != null) {
                    callbackHolder.callback!!.onRequestTask(callbackHolder.task)
                }
                callbackHolders.remove(taskId)
            }
            else -> {
            }
        }
    }

    protected override fun onResultHeader(
        httpRequestTask: HttpRequestTask,
        resultHeader: Map<String, String>
    ) {
    }

    override fun requestSync(requestTask: HttpRequestTask): HttpRequestResult {
        // Always throws, leaving the asynchronous sendRequest as the only way to run a request.
        throw RuntimeException("not support")
    }

    private val serviceLazy: Lazy<HttpRequestExecutor> =
        lazy {
            val manager: PluginManager = PluginManager.getInstance()
            val executor: HttpRequestExecutor = manager.getService(
                HttpRequestExecutor::class.java
            )
            executor
        }
}
