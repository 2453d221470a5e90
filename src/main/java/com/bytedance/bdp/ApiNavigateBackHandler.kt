/*
 * Handles navigate-back by passing the parsed delta to the context's FileOperationContext service
 * and turning its asynchronous callback into the API reply. onComplete reports success with code 0
 * in the response data. onResult reports a failure with code 1 in the response data and picks the
 * message and error number from the callback's code.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class ApiNavigateBackHandler(
        sandboxAppApiRuntime: SandboxAppApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : IntegerCodeApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleParams(paramParser: IntegerCodeApiHandler.DeltaParams, apiInvokeInfo: ApiInvokeInfo) {
        val context = getContext().getService(FileOperationContext::class.java)
        context.onErrorCode(paramParser.delta, object : TaskCallback {
            override fun onResult(error: CodeMessage) {
                // Code 1002 gives "top view is null" with 21101. Every other code gives "cannot
                // navigate back at first page" with 21102, so a code of 1001 is reported as 21102.
                if (error.code != 1002) {
                    callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("cannot navigate back at first page"), 21102).responseData(IntegerCodeApiHandler.ResultBuilder.create().setCode(1).toResult()).build())
                } else {
                    callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("top view is null"), 21101).responseData(IntegerCodeApiHandler.ResultBuilder.create().setCode(1).toResult()).build())
                }
            }
            override fun onComplete() {
                callbackOk(IntegerCodeApiHandler.ResultBuilder.create().setCode(0).toResult())
            }
        })
    }

}
