/*
 * Answers the check API asynchronously. handleApi only registers a ResultCallback with
 * CallbackUtils and returns. The result is sent later: a passed flag on completion, or an error
 * result built from the throwable on failure.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class AsyncCheckApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
        BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity) {



    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val helper = runtime.getService(ErrorEventHost::class.java)

        CallbackUtils.register(object : ResultCallback {
            override fun onComplete(passed: Boolean) {
                sendResult(CheckResultBuilder.create().setPassed(passed).build())
            }

            override fun onFailure(throwable: Throwable) {
                sendResult(buildErrorResult(throwable))
            }
        })
    }
}
