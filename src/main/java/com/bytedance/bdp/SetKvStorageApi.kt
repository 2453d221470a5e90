/*
 * Stores the parsed key-value list asynchronously through the AbstractJsonApi service. The outcome
 * is reported through an EnumOperateResultHandler bound to this API, which calls callbackSuccess
 * on success and maps business errors by the OperateError ordinal.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class SetKvStorageApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity):
        AbstractKvApi(sandboxAppApiRuntime, apiInfoEntity) {
     override fun invoke(paramParser: AbstractKvApi.KvParams, apiInvokeInfo: ApiInvokeInfo) {
        runtime.getService(AbstractJsonApi::class.java).handleAsyncVoid(paramParser.KVDataList, object :
            EnumOperateResultHandler<OperateError>(this@SetKvStorageApi) {
            override fun onBusinessError(failType: OperateError, operateResult: ApiResult3<OperateError>) {
                // Ordinal 1 fails with 21101 and ordinal 0 with 20000, each carrying the
                // operation's message or an empty string. Ordinal 2 fails with 21100 and a fixed
                // text. Any other ordinal publishes nothing, so the caller receives no result.
                when(failType.ordinal) {
                    1 -> publishResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
                            apiName, "${operateResult.message() ?: ""}", 21101).build())
                    0 -> publishResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
                            apiName, "${operateResult.message() ?: ""}", 20000).build())
                    2 -> publishResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
                            apiName, "requestResult is null", 21100).build())
                }
            }

            override fun onSuccess() {
                callbackSuccess()
            }
        })
     }
}
