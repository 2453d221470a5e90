package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback

class HttpRequestApiHandler constructor(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    mApiInfoEntity: ApiInfoEntity
) : RequestApiBase(sandboxAppApiRuntime, mApiInfoEntity) {

    private val logTag = "SentryReportApiHandler"

    /**
     * Forwards url, method, data and header unchanged to the request service and only reports
     * completion.
     */
    override fun handleRequest(paramParser: RequestApiBase.RequestParams, apiInvokeInfo: ApiInvokeInfo) {

        val httpRequestTask = HttpRequestTask.HttpRequestTaskBuilder(paramParser.url,paramParser.method)
            .setData(RequestData(paramParser.data))
            .setHeader(RequestHeaders(paramParser.header))
            .build()

        BdpLog.d(logTag, "httpRequestTask:", httpRequestTask)

        // Both callbacks end the call with callbackOk(), so the caller never receives the
        // response or the task.
        getAppContext().getService(BaseRequestApi::class.java).sendRequest(httpRequestTask, object : RequestCallback {
            override fun onResult(requestResult: HttpRequestResult) {
                callbackOk()
            }

            // Completion is reported here as well as in onResult, so a service that invokes both
            // callbacks triggers callbackOk() twice.
            override fun onRequestTask(requestTask: HttpRequestTask) {
                callbackOk()
            }
        })

    }
}
