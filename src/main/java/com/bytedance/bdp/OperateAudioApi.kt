package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * operateAudio: plays, pauses, stops or seeks the audio component and answers with its outcome.
 */
class OperateAudioApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    MediaControlApi(sandboxAppApiRuntime, apiInfoEntity), AbstractCallbackApi2.ActionCallback {
    override fun onSuccess() {
        callbackOk()
    }

    override fun onFailed(code: Int, msg: String) {
        callbackFail(msg)
    }
}
