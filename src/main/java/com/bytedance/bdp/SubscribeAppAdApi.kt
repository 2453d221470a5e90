/*
 * Subscribes to app ads in three steps. It returns not supported when the page info service is
 * unavailable, and it rejects parameters that AdAppInfo.parse flags. Otherwise it builds an
 * AdAppInfo from the same JSON and sends it through requestWithListener. The result callback then
 * turns the service's code and throwable into the API result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class SubscribeAppAdApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) :
        AbstractSubscribeAppAdApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleSubscribe(
            paramParser: AbstractSubscribeAppAdApi.ParamParser,
            apiInvokeInfo: ApiInvokeInfo
    ) {
        // is the service available?
        val pageInfo = getContext().getService(PageInfoProvider::class.java)
        if (!pageInfo.isAvailable) {
            callbackResult(buildNotSupported())
            return
        }

        // params is valid?
        val jsonObj = apiInvokeInfo.getParams().toJson()
        // A non-null item from parse marks a failing parameter: a required one is reported as
        // missing, and any other as a type error naming the expected type's simple name.
        val item = AdAppInfo.parse(jsonObj)
        if (item != null) {
            val error = if (item.required)
                ApiErrorFactory2.missingParam(getApiName(), item.key)
            else
                ApiErrorFactory2.buildParamTypeError(
                        getApiName(), item.key, item.type.simpleName
                )
            callbackResult(error)
            return
        }

        // invoke subscribeAppAd
        val adApp = AdAppInfo.fromJson(jsonObj)
        // The first listener is an empty MarkerInterface2 object; only the ResultCallback6 answers
        // the API call.
        pageInfo.requestWithListener(
            adApp,
            object : MarkerInterface2 {

            },
            object : ResultCallback6<Any> {
                override fun onResult(errCode: Int, msg: String?, err: Throwable?) {
                    // -2 means an IPC failure, code 21300; -1 means not supported; any other code
                    // reports the throwable if present, else success.
                    when(errCode) {
                        -2 -> {
                            callbackResult(
                                ApiResult.Builder.create(
                                    getApiName(), "ipc failure",
                                    21300
                                ).build()
                            )
                        }
                        -1 -> callbackResult(buildNotSupported())
                        else -> {
                            if (err != null) callbackResult(buildErrorResult(err))
                            else callbackOk()
                        }
                    }
                }
            })
    }
}
