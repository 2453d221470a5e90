/*
 * Handles an audio destroy request by asking the shared audio player manager to destroy the
 * instance whose id comes from the parsed request parameter. The outcome is sent through a local
 * callback that maps to the handler's success or failure notification.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapphost.entity.AudioInstanceInfo
import java.util.Objects

class AudioDestroyApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AudioIdApi(runtime, apiInfoEntity) {
    override fun handle(param: AudioIdApi.AudioIdParam, invokeInfo: ApiInvokeInfo) {
        val controller =
            runtime.getService(AbstractAsyncApi2::class.java)
        val audioInstanceId: Int = param.audioId
        val callback = object : AbstractAsyncApi2.AsyncInvokeCallback() {
            override fun onSuccess() {
                notifySuccess()
            }

            override fun onFailed(resultCode: Int, result: String) {
                notifyFailure(result)
            }
        }
        // The audio service is expected to be the default implementation
        Objects.requireNonNull(controller as AudioEditService)
        val audioManager = AudioPlayerManager.getInst()
        val instanceInfo = AudioInstanceInfo()
        // A fresh, empty instance info object is passed in. The boolean result alone decides which
        // callback branch runs.
        if ((audioManager as AudioPlayerManagerImpl).destroyAudio(audioInstanceId, instanceInfo, false)) {
            callback.onSuccess()
        } else {
            // Only the message reaches the caller, because onFailed drops the code 2.
            callback.onFailed(2, "Failed to destroy audio instance")
        }
    }
}
