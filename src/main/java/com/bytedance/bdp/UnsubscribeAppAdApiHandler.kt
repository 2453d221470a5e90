/*
 * Handles an app ad unsubscribe request. It first requires an available capability dispatcher,
 * then validates the request parameters as ad app info. It then submits the parsed info and maps
 * the dispatcher's result code onto the API callback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class UnsubscribeAppAdApiHandler(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : ParamApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun invokeUnsubscribe(
        paramParser: ParamApiHandler.ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val dispatcher = getContext().getService(CapabilityDispatcher::class.java)
        // An unavailable dispatcher answers not-supported before the parameters are read.
        if (!dispatcher.isAvailable) {
            callbackResult(buildNotSupportedResult())
            return
        }

        val params = apiInvokeInfo.getParams().toJson()
        // A null result means the parameters passed; otherwise the result names the offending key.
        val invalidResult = AdAppInfo.parse(params)
        if (invalidResult != null) {
            // A missing required key gives a param-required error, while a key of the wrong type
            // gives a type error naming the expected type.
            val error = if (invalidResult.required) {
                ApiErrorFactory2.buildParamRequiredError(getApiName(), invalidResult.key)
            } else {
                ApiErrorFactory2.buildParamTypeError(getApiName(), invalidResult.key, invalidResult.type.simpleName)
            }
            callbackResult(error)
            return
        }

        dispatcher.submit(AdAppInfo.fromJson(params), object : ResultCallback6<Any> {
            override fun onResult(code: Int, msg: String?, ext: Throwable?) {
                // Code -1 maps to not-supported and -2 to error 21300; any other code, such as 0,
                // fails only when a throwable came back.
                when (code) {
                    -1 -> callbackResult(buildNotSupportedResult())
                    -2 -> callbackResult(
                        ApiResult.ApiResultBuilder.ApiResultFactory
                            .create(getApiName(), String.format("ipc failure"), 21300)
                            .build()
                    )
                    else -> if (ext != null) {
                        callbackResult(buildErrorResult(ext))
                    } else {
                        callbackOk()
                    }
                }
            }
        })
    }
}
