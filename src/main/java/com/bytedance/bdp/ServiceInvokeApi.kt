/*
 * Shows a dialog through the popup service using the four parsed color and border values, and then
 * answers with callbackOk or callbackFail.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ServiceInvokeApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ColorCpApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleColor(paramParser: ColorCpApi.ColorParams, apiInvokeInfo: ApiInvokeInfo) {
        // The values are passed in this order: color, selectedColor, backgroundColor, borderStyle.
        // On failure only extraMsg is passed on and the error code is not.
        getContext().getService(AbsPopupApi::class.java).showDialog(paramParser.color, paramParser.selectedColor, paramParser.backgroundColor, paramParser.borderStyle, object : TaskCallback2 {
            override fun onSuccess() {
                callbackOk()
            }

            override fun onFailed(errorCode: Int, extraMsg: String) {
                callbackFail(extraMsg)
            }
        })
    }
}
