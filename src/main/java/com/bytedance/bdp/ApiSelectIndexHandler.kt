/*
 * Forwards the parsed index, title, content and extra to the runtime's AbsPopupApi.showToast and
 * finishes the call from its callback. onSuccess maps to callbackSuccess and onFailed maps to
 * callbackFail.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ApiSelectIndexHandler(
        sandboxAppApiRuntime: SandboxAppApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : SelectIndexApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun selectIndex(paramParser: SelectIndexApiBase.SelectIndexParams, apiInvokeInfo: ApiInvokeInfo) {
        val service = getApiRuntime().getService(AbsPopupApi::class.java)
        service.showToast(paramParser.index, paramParser.title, paramParser.content, paramParser.extra, object : TaskCallback2 {
            override fun onSuccess() {
                callbackSuccess()
            }

            // errCode is dropped, so only extraMsg reaches the caller.
            override fun onFailed(errCode: Int, extraMsg: String) {
                callbackFail(extraMsg)
            }

        })
    }
}
