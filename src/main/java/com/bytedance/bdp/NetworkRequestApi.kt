package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class NetworkRequestApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(invokeInfo: ApiInvokeInfo) {
        // The invoke args go to the rank service's data request as they are, and exactly one of
        // the three callbacks ends the call.
        getApiRuntime().getService(BaseRankService::class.java).getRank(invokeInfo.getParamJson(), object : ResultCallback4 {
            override fun onFailure(exception: Throwable) {
                callbackResult(buildErrorResult(exception))
            }

            override fun onComplete() {
                // Completion without a response is reported as a failure with code 21101, the same
                // code used for missing storage data.
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.buildFail(getApiName(), String.format("request fail"), 21101).build())
            }

            override fun onSuccess(response: String) {
                callbackOk(CallbackResult().put("result", response))
            }
        })
    }
}
