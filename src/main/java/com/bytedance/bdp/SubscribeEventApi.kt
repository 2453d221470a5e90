/*
 * Handles the call by asking the JsApiBase service to showNavigationBar. A success from that call
 * is reported through callbackOk, and a failure through callbackFail.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class SubscribeEventApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity)
    : BaseContextHandler4(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val handler = getContext().getService(JsApiBase::class.java)
        handler.showNavigationBar(object : TaskCallback2 {
            override fun onSuccess() {
                callbackOk()
            }

            // Only extraMsg is passed on; errCode is not included in the failure reply.
            override fun onFailed(errCode: Int, extraMsg: String) {
                callbackFail(extraMsg)
            }
        })
    }
}
