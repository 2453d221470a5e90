/*
 * invokeApi is final, so subclasses implement only handleApi. It receives the checked key wrapped
 * in a ParamParser and returns callback data, built with buildOkResult and CallbackParamBuilder.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult

/**
 * Base of the storage read API: checks the "key" parameter (a string), then hands it to
 * handleApi.
 */
abstract class GetStorageApiHandler(runtime: ApiContext, apiInfoEntity: ApiInfoEntity) :
    AbsSyncApiHandler(runtime, apiInfoEntity) {

    final override fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult {
        // Read as Any so a wrong type can be told apart from a missing key.
        val key = apiInvokeInfo.getParam("key", Any::class.java)
        if (key !is String) {
            // A null key reports the parameter as missing, while any other non-string, for example
            // the number 5, reports a type error expecting String.
            return if (key == null) ApiErrorFactory.paramMissing(apiName(), "key")
            else ApiErrorFactory.paramTypeError(apiName(), "key", "String")
        }
        return handleApi(ParamParser(key), apiInvokeInfo)
    }

    abstract fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiRequestEntity): ApiCallbackData

    /**
     * Wraps the data in an ok result under this API's name.
     */
    fun buildOkResult(data: CallbackResult): ApiCallbackData =
        com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory.createOkWithData(apiName(), data).build()

    class ParamParser(@JvmField val key: String)

    /** The answer: the stored data and its value. */
    class CallbackParamBuilder private constructor() {
        private val result = CallbackResult()

        // Each setter writes into the same CallbackResult and returns the builder, so calls can be
        // chained.
        fun data(data: Any?): CallbackParamBuilder {
            result.put("data", data)
            return this
        }

        fun value(value: Any?): CallbackParamBuilder {
            result.put("value", value)
            return this
        }

        // Returns the live result, not a copy, so setter calls made afterwards still change it.
        fun build(): CallbackResult = result

        companion object {
            @JvmStatic
            fun create(): CallbackParamBuilder = CallbackParamBuilder()
        }
    }
}
