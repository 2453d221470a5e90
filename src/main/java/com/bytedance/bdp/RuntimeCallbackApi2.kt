/*
 * Turns off the navigation bar loading indicator and answers the call once the service reports
 * back.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class RuntimeCallbackApi2(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ContextEntityBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // Passing false asks the service to hide the indicator. A failure passes only extraMsg to
        // callbackFail, and the error code is not passed on.
        getContext().getService(JsApiBase::class.java).setNavigationBarLoading(false, object : TaskCallback2 {
            override fun onFailed(errorCode: Int, extraMsg: String) {
                callbackFail(extraMsg)
            }

            override fun onSuccess() {
                callbackOk()
            }
        })
    }
}
