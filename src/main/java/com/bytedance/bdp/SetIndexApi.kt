/*
 * Handles an indexed request by calling setLoading on the AbsPopupApi service with the parsed
 * index and false. The outcome then maps to the caller: success answers ok, and failure answers
 * with the service's error message.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class SetIndexApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : IndexedParamsAction(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleIndexedAction(paramParser: IndexedParamsAction.IndexParams, apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(AbsPopupApi::class.java).setLoading(paramParser.index, false, object : TaskCallback2 {
            override fun onSuccess() {
                callbackOk()
            }

            // The status code is dropped; only the message reaches the caller.
            override fun onFailed(statusCode: Int, errorMsg: String) {
                callbackFailure(errorMsg)
            }
        })
    }
}
