/*
 * Requests data for a key list and type from the data service and reports the outcome
 * asynchronously. Success hands the JSON to callbackData. Business errors are turned into
 * ApiResults whose code depends on the failure type's ordinal.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import org.json.JSONObject

class KeyListApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : KeyListHandlerBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun doHandle(paramParser: KeyListHandlerBase.KeyListParams, apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(AbstractDataApi3::class.java)
            .invokeWithData(
                paramParser.keyList,
                paramParser.type,
                object : ApiResultHandler<JSONObject, FailType>(this) {
                    override fun onSuccess(data: JSONObject) {
                        this@KeyListApi.callbackData(CallbackResult(data))
                    }

                    // The mapping goes by ordinal: 0 gives 20000, 1 gives 21101 and 3 gives 21102,
                    // each carrying the service's errMsg with null replaced by an empty string.
                    // Ordinal 2 gives 21100 with the fixed message "requestResult is null".
                    override fun onBusinessError(failType: FailType, operateResult: EnumErrorResult<JSONObject, FailType>) {
                        when (failType.ordinal) {
                            0 -> this@KeyListApi.callbackResult(ApiResult.Builder.create(this@KeyListApi.getApiName(), String.format("%s", operateResult.errMsg ?: ""), 20000).build())
                            1 -> this@KeyListApi.callbackResult(ApiResult.Builder.create(this@KeyListApi.getApiName(), String.format("%s", operateResult.errMsg ?: ""), 21101).build())
                            2 -> this@KeyListApi.callbackResult(ApiResult.Builder.create(this@KeyListApi.getApiName(), String.format("requestResult is null"), 21100).build())
                            3 -> this@KeyListApi.callbackResult(ApiResult.Builder.create(this@KeyListApi.getApiName(), String.format("%s", operateResult.errMsg ?: ""), 21102).build())
                        }
                    }
                }
            )
    }
}
