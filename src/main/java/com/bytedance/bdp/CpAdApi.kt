/*
 * Handles an ad request. It first checks that the CapabilityDispatcher service is available, then
 * validates the params through AdAppInfo.parse. Next it builds an AdAppInfo from the same JSON and
 * sends it to dispatcher.request. The callback's code decides which result is passed to finish.
 * Each early exit returns right after its own finish call.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class CpAdApi(sandboxAppApiRuntime: SandboxAppApiRuntime,
              apiInfoEntity: ApiInfoEntity) :
        AbsContextApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleCpInvoke(paramParser: AbsContextApi.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val dispatcher = runtime.getService(CapabilityDispatcher::class.java)
        if (!dispatcher.isAvailable) {
            finish(unavailableResult())
            return
        }

        val json = apiInvokeInfo.params.toJson()
        val param = AdAppInfo.parse(json)

        // A non-null parse result names a bad field: a required field gets a missing-param error,
        // and any other field gets an invalid-type error that names the expected type's simple
        // name.
        if (param != null) {
            val result = if (param.required) {
                ApiErrorFactory2.missingParam(apiName, param.key)
            } else {
                ApiErrorFactory2.invalidType(apiName, param.key, param.type.simpleName)
            }
            finish(result)
            return
        }

        val appInfo = AdAppInfo.fromJson(json)


        val cb = object: ResultCallback6<Any> {
            override fun onResult(code: Int, msg: String?, tr: Throwable?) {
                // Code -1 reports unavailable and -2 an ipc failure with code 21300. Any other
                // code yields the Throwable's error result, or not-supported when no Throwable is
                // given.
                when (code) {
                    -1 -> finish(unavailableResult())
                    -2 ->
                        finish(ApiResult.ApiResultBuilder.ApiResultFactory.failure(apiName, String.format("ipc failure"), 21300).build())
                    else -> if (null != tr) {
                        finish(buildErrorResult(tr))
                    } else {
                        finish(buildNotSupportedResult())
                    }
                }
            }
        }
        
        dispatcher.request(appInfo, cb)
    }
}
