/*
 * Requests a permission through the callback service and turns the service's success or failure
 * into callbackOk or callbackFail.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ServiceCallApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractAudioPlayerApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun invokeAudioPlayer(paramParser: AbstractAudioPlayerApi.AudioPlayerParams, apiInvokeInfo: ApiInvokeInfo) {
        // The whole invoke params are passed in their string form, not the parsed audio player
        // params. On failure only extraMsg reaches callbackFail.
        getContext().getService(AbstractCallbackApi2::class.java).requestPermission(apiInvokeInfo.getParams().toString(), object : AbstractCallbackApi2.ActionCallback {
            override fun onSuccess() {
                callbackOk()
            }

            override fun onFailed(errorCode: Int, extraMsg: String) {
                callbackFail(extraMsg)
            }
        })
    }
}
