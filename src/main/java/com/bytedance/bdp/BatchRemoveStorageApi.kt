package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResultBuilder
import org.json.JSONObject

/**
 * Storage batch-remove API: forwards the key list to the shared JSON API service and maps failure
 * kinds to error codes.
 */
class BatchRemoveStorageApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : KeyListApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleRequest(
        paramParser: KeyListApiBase.KeyListParams,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val api = runtime.getService(AbstractJsonApi::class.java)
        api.handleSimple(paramParser.keyList, object : ApiResultHandler<JSONObject, FailType>(this@BatchRemoveStorageApi) {
            override fun onFailure(failType: FailType, operateResult: EnumErrorResult) {
                // Depends on FailType's declaration order; ordinals outside 0 to 2 produce no
                // response.
                when (failType.ordinal) {
                    0 -> {
                        respond(
                            ApiResultBuilder.ApiResultFactory.create(
                                apiName,
                                String.format("%s", operateResult.errorMessage ?: ""),
                                20000
                            ).build()
                        )
                    }
                    1 -> {
                        respond(
                            ApiResultBuilder.ApiResultFactory.create(
                                apiName,
                                String.format("%s", operateResult.errorMessage ?: ""),
                                21101
                            ).build()
                        )
                    }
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

            override fun onSuccess(result: JSONObject) {
                respondSuccess(JsonResultData(result))
            }

        })
    }
}
