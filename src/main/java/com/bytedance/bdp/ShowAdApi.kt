/*
 * Forwards a call to the PageInfoProvider service. If the provider is unavailable, it answers with
 * the default result. Otherwise it validates the request JSON with AdAppInfo.parse, converts it
 * with AdAppInfo.fromJson and passes it to fetch, whose callback code decides the result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

internal class ShowAdApi(appContext: AppContext, apiInfoEntity: ApiInfoEntity) : ApiHandlerBase2(appContext, apiInfoEntity) {
    override fun invoke(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val pageInfoProvider = getContext().getService(PageInfoProvider::class.java)
        if (!pageInfoProvider.isAvailable) {
            callbackResult(buildDefaultResult())
            return
        }
        val jSONObject = apiInvokeInfo.getParams().toJson()
        val parse: JsonFieldSpec? = AdAppInfo.parse(jSONObject)
        // A non-null spec names a field at fault: a required field is reported as missing, and any
        // other as the wrong type, using the simple name of the spec's type.
        if (parse != null) {
            callbackResult(if (parse.required) ApiErrorFactory2.missingParam(getApiName(), parse.key) else ApiErrorFactory2.wrongParamType(getApiName(), parse.key, parse.type.simpleName))
            return
        }
        pageInfoProvider.fetch(AdAppInfo.fromJson(jSONObject), object : ResultCallback6<Any> {
            override fun onResult(code: Int, message: String?, throwable: Throwable?) {
                // Code -2 gives an ipc failure error with code 21300 and -1 gives the default
                // result; any other code gives an error built from the throwable if there is one,
                // and success otherwise.
                when (code) {
                    -2 -> callbackResult(
                        ApiResult.ApiResultFactory.create(getApiName(), String.format("ipc failure"), 21300).build()

                    )
                    -1 -> callbackResult(buildDefaultResult())
                    else -> if (throwable != null) {
                        callbackResult(buildErrorResult(throwable))
                    } else {
                        callbackOk()
                    }
                }
            }
        })
    }
}
