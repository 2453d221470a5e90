/*
 * Registers a callback with the runtime's ObserverRegistry and relays its success or failure as
 * this API's notification.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ObserverApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseContextAction(runtime, apiInfoEntity) {
    override fun handleApi(invokeInfo: ApiInvokeInfo) {
        runtime.getService<ObserverRegistry>(
            ObserverRegistry::class.java
        ).register(object : TaskCallback2 {
            override fun onSuccess() {
                notifySuccess()
            }

            // The error code is dropped and only the message is forwarded.
            override fun onFailed(errorCode: Int, extraMsg: String) {
                notifyFailure(extraMsg)
            }
        })
    }
}
