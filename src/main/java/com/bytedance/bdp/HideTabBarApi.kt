/*
 * Passes false and the request's animation to setPullRefresh on the popup API service, then turns
 * its task callback into this API's success or failure.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/** hideTabBar: hides the tab bar (with the requested animation), the counterpart of showTabBar. */
class HideTabBarApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    ParamApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleRequest(paramParser: ParamApiBase.Params, apiInvokeInfo: ApiInvokeInfo) {
        apiContext.getService(AbsPopupApi::class.java).setPullRefresh(false, paramParser.animation, object : TaskCallback2 {
            override fun onSuccess() {
                callbackSuccess()
            }

            // Only the extra message reaches the caller; failCode is not passed on.
            override fun onFailed(failCode: Int, extraMessage: String) {
                callbackFail(extraMessage)
            }
        })
    }
}
