/*
 * Runs operation B of the FileOperationContext service on the call's URL and turns its callback
 * into the API result. onComplete answers OK with code 0. onResult answers a failure with code 1,
 * error number 21101 and a fixed message, whatever error it receives.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class TopViewApiHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : UrlCodeApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleUrl(urlParams: UrlCodeApi.UrlParams, apiInvokeInfo: ApiInvokeInfo) {
        val fileOperationContext = getContext().getService(FileOperationContext::class.java)
        fileOperationContext.onOperationB(urlParams.url, object : TaskCallback {
            override fun onResult(error: CodeMessage) {
                val code = UrlCodeApi.CodeBuilder.create().setCode(1).build()
                // String.format with no arguments returns this text unchanged.
                val errorText = String.format("top view is null")
                callbackResult(ApiResult.ApiResultBuilder.fail(getApiName(), errorText, 21101).responseData(code).build())
            }

            override fun onComplete() {
                callbackOk(UrlCodeApi.CodeBuilder.create().setCode(0).build())
            }
        })
    }
}
