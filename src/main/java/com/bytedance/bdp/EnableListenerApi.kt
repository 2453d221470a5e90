/*
 * API handler that sets the ListenerFlag service to interactive and then reports success, without
 * reading any invocation parameters.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

open class EnableListenerApi(sandboxAppApiRuntime: AppContext,
                        apiInfoEntity: ApiInfoEntity) : BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        runtime.getService(ListenerFlag::class.java).setInteractive(true)
        // Success is reported only after the flag has been set.
        callbackOk()
    }
}
