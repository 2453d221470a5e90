/*
 * Parses a createSocketTask call synchronously. invokeApi rejects a missing or non-string url,
 * then packs url, header, protocols and socketType into ApiParams. It returns whatever the
 * subclass's invoke returns. The subclass reaches the runtime through getServiceManager and turns
 * ResultBuilder's payload into a success result with wrapResult.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * Base of createSocketTask: reads "url" (required), "header", "protocols" and "socketType", and
 * answers at once with the new socket's task id.
 */
abstract class AbstractSocketApi(runtime: ApiContext, apiInfoEntity: ApiInfoEntity) :
    AbsSyncApiHandler(runtime, apiInfoEntity) {

    abstract fun invoke(paramParser: ApiParams, apiInvokeInfo: ApiRequestEntity): ApiResult

    final override fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult {
        val url = apiInvokeInfo.getParam("url", String::class.java)
        // A null url means it was absent; any other non-string is a type error. Both return at
        // once, so invoke never sees a call without a url.
        if (url !is String) {
            return if (url == null) ApiErrorFactory.paramMissing(apiName(), "url")
            else ApiErrorFactory.paramTypeError(apiName(), "url", "String")
        }
        val params = ApiParams(
            url,
            apiInvokeInfo.getParam("header", JSONObject::class.java) as? JSONObject,
            apiInvokeInfo.getParam("protocols", JSONArray::class.java) as? JSONArray,
            apiInvokeInfo.getParam("socketType", String::class.java) as? String
        )
        return invoke(params, apiInvokeInfo)
    }

    /** The runtime whose services the socket is made through. */
    fun getServiceManager(): SandboxAppApiRuntime = getApiRuntime()

    fun wrapResult(data: SandboxJsonObject): ApiResult = makeOkResult(data)

    /** data: the request header, array: the sub-protocols, extra: the socket type. */
    class ApiParams(val url: String, val data: JSONObject?, val array: JSONArray?, val extra: String?)

    class ResultBuilder private constructor() {
        private val result = SandboxJsonObject()

        // Returns the same builder, so setSocketTaskId and setUrl chain before build.
        fun setSocketTaskId(socketTaskId: Int): ResultBuilder = apply { result.put("socketTaskId", socketTaskId) }

        fun setUrl(url: String): ResultBuilder = apply { result.put("url", url) }

        fun build(): SandboxJsonObject = result

        companion object {
            @JvmStatic
            fun create(): ResultBuilder = ResultBuilder()
        }
    }
}
