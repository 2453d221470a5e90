/*
 * Registers a callback with the runtime's JsApiBase service and turns that callback's success or
 * failure into this API's own notification.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class CallbackApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbstractContextApi(runtime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val jsApiBase = runtime.getService<JsApiBase>(
            JsApiBase::class.java
        )
        jsApiBase.register(object : TaskCallback2 {
            override fun onSuccess() {
                notifySuccess()
            }

            // The error code is discarded and only the extra message is reported.
            override fun onFailed(errorCode: Int, extraMsg: String) {
                notifyFailure(extraMsg)
            }
        })
    }
}
