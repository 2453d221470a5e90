package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class CallbackApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbstractContextApi(runtime, apiInfoEntity) {
    /**
     * hideHomeButton: the runtime's title bar has no home button (the navigation bar service
     * offers none to hide), so the call is answered as not supported.
     */
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        callbackResult(buildNotSupportedResult())
    }
}
