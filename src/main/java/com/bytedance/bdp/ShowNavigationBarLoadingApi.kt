/*
 * The call is forwarded to the JsApiBase service with loading set to true, and that service's
 * TaskCallback2 result becomes the API's answer.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/** showNavigationBarLoading: turns on the loading mark of the navigation bar. */
class ShowNavigationBarLoadingApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ContextEntityBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(JsApiBase::class.java).setNavigationBarLoading(true, object : TaskCallback2 {
            override fun onFailed(errorCode: Int, extraMsg: String) {
                // Only extraMsg reaches the caller; errorCode is dropped.
                callbackFail(extraMsg)
            }

            override fun onSuccess() {
                callbackOk()
            }
        })
    }
}
