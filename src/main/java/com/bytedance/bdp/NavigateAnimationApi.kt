/*
 * Forwards the parsed animation to the popup service's setPullRefresh with the flag fixed to true.
 * The API call completes from the service callback: onSuccess reports success, and onFailed
 * reports a failure carrying only the extra message, ignoring the code.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class NavigateAnimationApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    ParamApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleRequest(paramParser: ParamApiBase.Params, apiInvokeInfo: ApiInvokeInfo) {
        with(apiContext) {
            val popupApi = getService(AbsPopupApi::class.java)
            popupApi.setPullRefresh(true,paramParser.animation, object : TaskCallback2{
                override fun onSuccess() {
                    callbackSuccess()
                }

                override fun onFailed(failCode: Int, extraMessage: String) {
                    callbackFail(extraMessage)
                }

            })
        }
    }
}
