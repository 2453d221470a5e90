/*
 * Redirects to a page by passing the parsed url to FileOperationContext.onOperationA and
 * converting the callback into the API reply. onComplete answers with code 0. onResult answers
 * with a failure carrying code 1 in its response data.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class ApiRedirectToHandler(
        sandboxAppApiRuntime: SandboxAppApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : UrlApi(sandboxAppApiRuntime, apiInfoEntity)  {
    override fun handleRequest(paramParser: UrlApi.UrlParams, apiInvokeInfo: ApiInvokeInfo) {
        val context = getContext().getService(FileOperationContext::class.java)
        context.onOperationA(paramParser.url, object : TaskCallback {
            override fun onResult(error: CodeMessage) {
                // Code 1000 selects the jump-count message, whose %s is filled with error.message.
                // Every other code is reported as the non-tab-page failure with 21102.
                if (error.code != 1000) {
                    callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("Can only jump to non-tab pages"), 21102).responseData(UrlApi.CodeResultBuilder.create().setCode(1).build()).build())
                } else {
                    callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("Count of page jump is more then %s times", error.message), 21101).responseData(UrlApi.CodeResultBuilder.create().setCode(1).build()).build())
                }
            }
            override fun onComplete() {
                callbackOk(UrlApi.CodeResultBuilder.create().setCode(0).build())
            }
        })
    }
}
