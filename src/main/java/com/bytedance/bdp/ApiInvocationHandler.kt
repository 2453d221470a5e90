package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * 前端调起原生
 */
class ApiInvocationHandler(
    sandboxAppApiRuntime: AppContext,
    apiInfoEntity: ApiInfoEntity
) : AbstractValueApi(sandboxAppApiRuntime, apiInfoEntity) {
    /**
     * Cancel is reported to the caller as success and errors pass their message through as a
     * failure.
     */
    override fun doHandle(paramParser: AbstractValueApi.ValueParams, apiInvokeInfo: ApiInvokeInfo) {
        val naAndroidEventService: InvitationEventService = appContext.getService(InvitationEventService::class.java)
        naAndroidEventService.sendEvent(
            paramParser.value,
            object : OnInvitationEventListener {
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
