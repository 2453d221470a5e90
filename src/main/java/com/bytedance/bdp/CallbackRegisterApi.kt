/*
 * Handles an API call by asking the context's ImeService to hide the keyboard, then turns the
 * listener's outcome into the API response.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class CallbackRegisterApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractContextApi3(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val resultCallbackService: ImeService = getContext().getService(ImeService::class.java)

        // onCancel reports success, and onError reports failure carrying the listener's message.
        resultCallbackService.hideKeyboard(object : ResultListener {
            override fun onCancel() {
                callbackOk()
            }

            override fun onError(extraMsg: String) {
                callbackFail(extraMsg)
            }
        })
    }
}
