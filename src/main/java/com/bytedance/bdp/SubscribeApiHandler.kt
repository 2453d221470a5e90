/*
 * Answers an API call by observing status on the context's AbstractCallbackApi2 service: each
 * reported value answers with success, and each failure answers with the service's message.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class SubscribeApiHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseContextApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * The arguments in apiInvokeInfo are not read.
     */
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(AbstractCallbackApi2::class.java).observeStatus(object : AbstractCallbackApi2.ValueResultCallback<Int> {
            override fun onValue(t: Int) {
                // The reported value is expected to be a numeric callback id
                t.toInt()
                this@SubscribeApiHandler.callbackOk()
            }

            // errorCode is dropped; only extraMsg reaches the caller.
            override fun onFailed(errorCode: Int, extraMsg: String) {
                this@SubscribeApiHandler.callbackFail(extraMsg)
            }

        })
    }
}
