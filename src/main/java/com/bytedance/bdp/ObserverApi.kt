package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ObserverApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseContextAction(runtime, apiInfoEntity) {
    /**
     * The result is reported through the callback the registry calls back later.
     */
    override fun handleApi(invokeInfo: ApiInvokeInfo) {
        // startPullDownRefresh: the page's pull-down refresh starts, animated.
        runtime.getService(AbsPopupApi::class.java).setPullRefresh(true, true, object : TaskCallback2 {
            override fun onSuccess() {
                notifySuccess()
            }

            override fun onFailed(errorCode: Int, extraMsg: String) {
                notifyFailure(extraMsg)
            }
        })
    }
}
