/*
 * Handles an IME composing call by passing the parsed input id, cursor and value to the context's
 * KeyboardInputService. Success maps to callbackOk, and failure maps to callbackFail with the
 * service's message only.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ImeComposingApiHandler(
    sandboxAppApiRuntime: AppContext,
    apiInfoEntity: ApiInfoEntity
) : ImeApiHandlerBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleInput(paramParser: ImeApiHandlerBase.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val imeService = getContext().getService(KeyboardInputService::class.java)
        imeService.updateInputValue(
            paramParser.inputId!!, paramParser.cursor!!, paramParser.value!!, object : TaskCallback2 {
                override fun onSuccess() {
                    callbackOk()
                }

                override fun onFailed(errorCode: Int, extraMsg: String) {
                    callbackFail(extraMsg)
                }
            }
        )
    }
}
