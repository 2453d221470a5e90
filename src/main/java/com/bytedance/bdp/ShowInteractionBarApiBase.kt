/*
 * Subclasses call sendFail to end the call with a failure. The nested InteractionBarCallback
 * carries either an error code with extra text or plain success.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Base of the interaction bar API: the subclass shows the bar on the current page and answers
 * through an InteractionBarCallback.
 */
abstract class ShowInteractionBarApiBase(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    fun sendFail(reason: String?) = callbackFail(reason)

    interface InteractionBarCallback {
        fun onFailed(errCode: Int, extraMsg: String)

        fun onSuccess()
    }
}
