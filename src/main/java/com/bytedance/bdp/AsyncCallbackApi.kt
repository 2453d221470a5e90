/*
 * Answers an API call asynchronously: handling registers a network-state listener, and the success
 * result is sent from that listener.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class AsyncCallbackApi(sandboxAppApiRuntime: SandboxAppApiRuntime,
                       apiInfoEntity: ApiInfoEntity) : AbstractTaskRequest(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // Reply only once the service reports back through the listener
        getContext().getService(NetworkStateEvent::class.java).registerListener(NetworkStateEvent.NetworkStateListener {
            // handleApi returns right after registering, so this callback runs later, from the
            // listener's notification, not during handleApi.
            invokeCallback(buildOkResult())
        })
    }
}
