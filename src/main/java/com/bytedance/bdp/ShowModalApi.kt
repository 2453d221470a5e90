/*
 * Handles a show-modal request by calling setPullRefresh on the AbsPopupApi service with false and
 * the parsed animation value. It then reports ok on success or passes on the service's message on
 * failure.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ShowModalApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsShowModalApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun invoke(paramParser: AbsShowModalApi.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(AbsPopupApi::class.java).setPullRefresh(false, paramParser.animation, object : TaskCallback2 {
            override fun onSuccess() {
                callbackOk()
            }

            // The status code is dropped; only the message is passed on.
            override fun onFailed(statusCode: Int, errorMsg: String) {
                callbackFailure(errorMsg)
            }
        })
    }
}
