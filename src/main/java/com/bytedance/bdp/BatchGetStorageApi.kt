/*
 * Passes a storage request's key list, with its type and extra wrapped in a UserRelation, to the
 * AbstractJsonApi service and turns the outcome into an API response. A returned JSONObject is
 * sent as a success, and business errors are mapped by FailType position to codes 20000, 21101 and
 * 21100.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResultBuilder
import org.json.JSONObject

class BatchGetStorageApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : KeyListCpApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleRequest(
        paramParser: KeyListCpApi.KeyListParams,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val api = runtime.getService(AbstractJsonApi::class.java)
        // extra goes through a string template, so a null value would become the text "null".
        api.handleWithCallback(paramParser.keyList, paramParser.type.let { type ->
            UserRelation(
                type,
                "${paramParser.extra}"
            )
        }, object : ApiResultHandler<JSONObject, FailType>(this@BatchGetStorageApi) {
            override fun onBusinessError(failType: FailType, operateResult: EnumErrorResult<JSONObject, FailType>) {
                // The switch uses the ordinal, so the codes depend on the order of FailType's
                // constants; an ordinal past 2 sends no response here.
                when (failType.ordinal) {
                    0 -> {
                        // A null errMsg gives an empty message; "%s" passes the text through
                        // unchanged.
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

            // The service's JSONObject is wrapped as it is.
            override fun onSuccess(result: JSONObject) {
                respondSuccess(CallbackResult(result))
            }

        })
    }
}
