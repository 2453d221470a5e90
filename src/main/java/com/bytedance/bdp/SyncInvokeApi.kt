/*
 * Answers an API call synchronously: it marks the ReadyStateEvent service ready, then sends the
 * success callback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class SyncInvokeApi(sandboxAppApiRuntime: SandboxAppApiRuntime,
                    apiInfoEntity: ApiInfoEntity) : BaseContextApi3(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // The ready mark comes first, so the state is set before the ok result goes out.
        getContext().getService(ReadyStateEvent::class.java).markReady()
        callbackOk()
    }
}
