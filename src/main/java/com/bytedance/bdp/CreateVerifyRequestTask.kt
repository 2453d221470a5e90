/*
 * Unlike the other request handlers, the call is answered with the response itself rather than
 * with a task id followed by events. A success answers with statusCode, header and data. A failure
 * answers with the result's message, and an aborted task answers "abort".
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback
import org.json.JSONObject

/**
 * createVerifyRequestTask: sends a card's request (url required; method, header and data as
 * given) through the card's request service, which verifies it where the card asks for that, and
 * answers with the response's status, header and data.
 */
class CreateVerifyRequestTask(apiRuntime: ApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseApiHandler4(apiRuntime, apiInfoEntity) {
    override fun handleInvoke(apiRequestEntity: ApiRequestEntity) {
        // as? turns a non-String url into null, so a wrong type is reported as a missing param; an
        // empty string passes.
        val url = apiRequestEntity.getParam("url", String::class.java) as? String
        if (url == null) {
            callbackResult(ApiErrorFactory.missingParam(apiName(), "url"))
            return
        }
        // The method is not upper-cased here, so "post" is sent as given. A missing or non-String
        // method becomes GET.
        val method = apiRequestEntity.getParam("method", String::class.java) as? String ?: "GET"
        val header = apiRequestEntity.getParam("header", JSONObject::class.java) as? JSONObject
        val data = apiRequestEntity.getParam("data", String::class.java) as? String
        // No task id is set, because the result goes back to this call rather than through an
        // event.
        val task = HttpRequestTask.HttpRequestTaskBuilder(url, method)
            .setData(RequestData(data))
            .setHeader(RequestHeaders(header))
            .build()
        getServiceContext().getService(BaseRequestApi::class.java).sendRequest(task, object : RequestCallback {
            override fun onResult(requestResult: HttpRequestResult) {
                // On success the response's header and data may be absent, and then null is put
                // for them.
                if (requestResult.success) {
                    callbackData(CallbackResult()
                        .put("statusCode", requestResult.statusCode)
                        .put("header", requestResult.header?.toJson())
                        .put("data", requestResult.data?.stringData))
                } else {
                    callbackFail(requestResult.message)
                }
            }

            // An aborted task ends the call as a failure.
            override fun onRequestTask(requestTask: HttpRequestTask) {
                callbackFail("abort")
            }
        })
    }
}
