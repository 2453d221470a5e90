/*
 * Acts as its own ActionCallback and translates the outcome of a media control action into this
 * API's result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class OperateBackgroundAudioApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) :
    MediaControlApi(sandboxAppApiRuntime, apiInfoEntity),
    AbstractCallbackApi2.ActionCallback {
  override fun onSuccess() {
    callbackSuccess()
  }

  override fun onFailed(code: Int, extraMsg: String) {
    // Code 1 becomes an "Unknown command" failure with error 20000. Code 2 forwards extraMsg. Any
    // other code reports an unknown error for operateBackgroundAudio.
    when (code) {
      1 -> {
        publishResult(
            ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
                    getApiName(),
                    String.format("Unknown command"),
                    20000
                )
                .build())
      }
      2 -> {
        callbackError(extraMsg)
      }
      else -> {
        callbackUnknownError("operateBackgroundAudio")
      }
    }
  }
}
