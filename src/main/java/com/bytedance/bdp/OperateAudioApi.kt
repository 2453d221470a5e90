/*
 * Turns operationType into the audio service's command number and passes it with audioId and a
 * start time, answering with the service's result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * operateAudio: plays, pauses, stops or seeks the audio instance of audioId through the audio
 * service (AudioEditService.notifyResult) and answers with its outcome.
 */
class OperateAudioApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AudioIdApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handle(param: AudioIdApi.AudioIdParam, invokeInfo: ApiInvokeInfo) {
        // The service's commands: play 1, pause 2, stop 3, seek 4.
        val command = arrayOf("play", "pause", "stop", "seek").indexOf(invokeInfo.getParam("operationType", String::class.java)) + 1
        // indexOf gives -1 for an unknown or missing type, so command 0 marks it; "seek" at index
        // 3 gives 4.
        if (command == 0) {
            callbackResult(ApiErrorFactory2.paramValueInvalid(getApiName(), "operationType"))
            return
        }
        // A missing or non-integer currentTime becomes 0.
        val currentTime = invokeInfo.getParam("currentTime", Int::class.javaObjectType) as? Int ?: 0
        runtime.getService(AbstractAsyncApi2::class.java).notifyResult(param.audioId, command, object : AbstractAsyncApi2.ResultCallback {
            override fun onSuccess() = callbackOk()

            // The service's code is dropped; only its message reaches the caller.
            override fun onFailed(code: Int, msg: String) = callbackFail(msg)
        }, currentTime)
    }
}
