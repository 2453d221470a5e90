/*
 * Sends the parsed value of a front-end call to the plugin-registered InvitationEventService and
 * answers the call through its listener. If no such service is registered, the call is answered as
 * unsupported and nothing is sent.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.g3.registry.PluginManager

/**
 * 前端调起原生
 */
class ApiInvocationHandler(
    sandboxAppApiRuntime: AppContext,
    apiInfoEntity: ApiInfoEntity
) : AbstractValueApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun doHandle(paramParser: AbstractValueApi.ValueParams, apiInvokeInfo: ApiInvokeInfo) {
        val naAndroidEventService = PluginManager.getInstance().getService(InvitationEventService::class.java)
            ?: return callbackResult(buildUnsupportedResult())
        naAndroidEventService.sendEvent(
            paramParser.value,
            object : OnInvitationEventListener {
                // Cancelling counts as success, so the call is answered ok rather than failed.
                override fun onCancel() {
                    callbackOk()
                }

                override fun onError(extraMsg: String) {
                    callbackFail(extraMsg)
                }
            }
        )
    }
}
