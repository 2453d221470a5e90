package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class NetworkRequestApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractRequestApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(invokeInfo: ApiInvokeInfo) {
        // The raw invoke args are forwarded as a JSON string, and exactly one of the three
        // callbacks ends the call.
        getApiRuntime().getService(RequestService::class.java).request(invokeInfo.getArgs().toJsonString(), object : ResultCallback4 {
            override fun onFailure(exception: Throwable) {
                callbackResult(buildExceptionResult(exception))
            }

            override fun onComplete() {
                // Completion without a response is reported as a failure with code 21101, the same
                // code used for missing storage data.
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.buildFail(getApiName(), String.format("request fail"), 21101).build())
            }

            override fun onSuccess(response: String) {
                callbackOk(AbstractRequestApi.CallbackParamBuilder.create().result(response).build())
            }
        })
    }
}
