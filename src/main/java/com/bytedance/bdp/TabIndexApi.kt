/*
 * Passes the parsed index to the popup service's setLoading with the flag fixed to true. The API
 * call completes from its callback: success on onSuccess, and on onFailed a failure with just the
 * extra message, leaving the code unused.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class TabIndexApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    ContextServiceHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleWithArgument(paramParser: ContextServiceHandler.IndexArgument, apiInvokeInfo: ApiInvokeInfo) {
        with(apiContext) {
            val popupApi = getService(AbsPopupApi::class.java)
            popupApi.setLoading(paramParser.index,true, object : TaskCallback2{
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
