package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class RequestApi2(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbstractRequestApi(runtime, apiInfoEntity) {
    override fun handleInvoke(invokeInfo: ApiInvokeInfo) {
        val requestManager: RequestManager =
            runtime.getService(com.bytedance.bdp.RequestManager::class.java)
        requestManager.request(invokeInfo.info.name, object : ResultCallback4 {
            override fun onSuccess(result: String) {
                finishJson(AbstractRequestApi.Builder.create().setData(result).build())
            }

            override fun onFailure(e: Throwable) {
                finish(buildError(e))
            }

            // Completion without a prior success or failure is reported as failure code 21101. If
            // completion also follows those callbacks, finish is called a second time.
            override fun onComplete() {
                finish(ApiResult.Builder.failure(getApiName(), String.format("request fail"), 21101).build())
            }
        })
    }
}
