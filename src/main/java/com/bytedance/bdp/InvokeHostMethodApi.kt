package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.jsbridge.AppEnvironment

class InvokeHostMethodApi(
    contextService: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : HostMethodApi(contextService, apiInfoEntity) {
    override fun handleApi(
        paramParser: HostMethodApi.HostMethodParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val hostMethodService: HostMethodService =
            getApiContext().getService(HostMethodService::class.java)
        // The method is announced and runtime state updated before the activity check, so this
        // happens even when the call then fails.
        AppEnvironment.notifyHostMethod(paramParser.method)
        RuntimeStateManager.getInst().update()
        val activity = AppbrandApplicationImpl.getInst().getActivityManager().getCurrentActivity()
        if (activity == null) {
            this.callbackFail("activity is null")
            return
        }
        hostMethodService.invokeMethod(
            activity,
            paramParser.method,
            paramParser.params,
            object : HostMethodCallback {
                // A null result fails with "noDataResponse" and nothing else is reported.
                override fun onResult(result: BdpHostMethodResult?) {
                    if (result == null) {
                        this@InvokeHostMethodApi.callbackFail("noDataResponse")
                        return
                    }
                    val jsonData = SandboxJsonObject(result.data)
                    // Any non-zero code is a failure, with a missing message becoming an empty
                    // string; data is attached in both cases.
                    val apiResultBuilder =
                        if (result.code != 0) ApiResult.Builder.createFail(
                            this@InvokeHostMethodApi.getApiName(), result.message ?: "", 0
                        ) else ApiResult.Builder.createOk(
                            this@InvokeHostMethodApi.getApiName()
                        )
                    val apiResult = apiResultBuilder.responseData(jsonData).build()
                    this@InvokeHostMethodApi.callbackResult(apiResult)
                }
            })

    }

}
