/*
 * Validates KVDataList before the subclass runs. handleApi builds KvParams and answers at once
 * with its error. It calls invoke only when the list is an array; an empty array is accepted.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONArray

/**
 * Base of the key-value storage API: reads the "KVDataList" array of {key, value} items; a
 * missing or non-array list is answered as a parameter error.
 */
abstract class AbstractKvApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val params = KvParams(apiInvokeInfo)
        val error = params.error
        if (error != null) {
            callbackResult(error)
            return
        }
        invoke(params, apiInvokeInfo)
    }

    abstract fun invoke(paramParser: KvParams, apiInvokeInfo: ApiInvokeInfo)

    class KvParams(apiInvokeInfo: ApiInvokeInfo) {
        // Non-null only when the list failed; this is the value handleApi tests.
        @JvmField
        var error: com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult? = null

        @JvmField
        val KVDataList: JSONArray

        // Null means the key was absent and gets the missing-parameter error; any other non-array
        // value gets a type error naming "Array".
        init {
            val value = apiInvokeInfo.getParam("KVDataList", Any::class.java)
            if (value is JSONArray) {
                KVDataList = value
            } else {
                // The empty array keeps the val assigned on the error path, and handleApi answers
                // with the error before invoke could read it.
                KVDataList = JSONArray()
                error = if (value == null) {
                    ApiErrorFactory2.missingParam(apiInvokeInfo.getApiName(), "KVDataList")
                } else {
                    ApiErrorFactory2.wrongParamType(apiInvokeInfo.getApiName(), "KVDataList", "Array")
                }
            }
        }
    }
}
