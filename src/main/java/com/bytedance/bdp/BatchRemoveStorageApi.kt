/*
 * Sends a storage request's key list alone to the AbstractJsonApi service through handleSimple,
 * without a type or relation, and turns the outcome into an API response. Success wraps the
 * returned JSONObject, and business errors map by FailType position to codes 20000, 21101 and
 * 21100.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResultBuilder
import org.json.JSONObject

class BatchRemoveStorageApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : KeyListApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleKeyList(
        paramParser: KeyListApiBase.KeyListParams,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val api = runtime.getService(AbstractJsonApi::class.java)
        api.handleSimple(paramParser.keyList, object : ApiResultHandler<JSONObject, FailType>(this@BatchRemoveStorageApi) {
            override fun onBusinessError(failType: FailType, operateResult: EnumErrorResult<JSONObject, FailType>) {
                // The codes depend on the order of FailType's constants; an ordinal past 2 sends
                // no response here.
                when (failType.ordinal) {
                    0 -> {
                        // A null errMsg gives an empty message.
                        respond(
                            ApiResultBuilder.ApiResultFactory.create(
                                apiName,
                                String.format("%s", operateResult.errMsg ?: ""),
                                20000
                            ).build()
                        )
                    }
                    1 -> {
                        respond(
                            ApiResultBuilder.ApiResultFactory.create(
                                apiName,
                                String.format("%s", operateResult.errMsg ?: ""),
                                21101
                            ).build()
                        )
                    }
                    // This case ignores errMsg and always sends the fixed message.
                    2 -> {
                        respond(
                            ApiResultBuilder.ApiResultFactory.create(
                                apiName,
                                String.format("requestResult is null"),
                                21100
                            ).build()
                        )
                    }
                }
            }

            // The returned JSONObject is wrapped as it is.
            override fun onSuccess(result: JSONObject) {
                respondSuccess(CallbackResult(result))
            }

        })
    }
}
