/*
 * Serves two rank-data APIs through one handler. Parameters are passed as JSON to the runtime's
 * rank service, which reports back through a callback. Success returns the result string under
 * "data", and errors and early completion become failure results.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class RequestApi2(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {
    override fun handleApi(invokeInfo: ApiInvokeInfo) {
        // The rank service runs the request the API is named for (getRankData or setRankData).
        val requestManager: BaseRankService =
            getApiRuntime().getService(BaseRankService::class.java)
        // Each callback path sends exactly one result for this invocation.
        val callback = object : ResultCallback4 {
            override fun onSuccess(result: String) {
                callbackOk(CallbackResult().put("data", result))
            }

            override fun onFailure(e: Throwable) {
                callbackResult(buildError(e))
            }

            // Completion without a prior result is reported as failure 21101, "request fail".
            override fun onComplete() {
                callbackResult(ApiResult.Builder.failure(getApiName(), String.format("request fail"), 21101).build())
            }
        }
        // The API name picks the operation. Any name other than setRankData goes to getRank.
        if (getApiName() == "setRankData") {
            requestManager.setRank(invokeInfo.getParamJson(), callback)
        } else {
            requestManager.getRank(invokeInfo.getParamJson(), callback)
        }
    }
}
