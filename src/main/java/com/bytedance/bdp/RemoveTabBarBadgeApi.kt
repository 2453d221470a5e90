/*
 * Reads the tab index through IndexedParamsAction and passes it, with false and an empty text, to
 * the AbsPopupApi service's setNavigationBar. The answer comes back through TaskCallback2.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/** removeTabBarBadge: takes the badge off the tab at "index", the counterpart of setTabBarBadge. */
class RemoveTabBarBadgeApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : IndexedParamsAction(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleIndexedAction(paramParser: IndexedParamsAction.IndexParams, apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(AbsPopupApi::class.java).setNavigationBar(false, paramParser.index, "", object : TaskCallback2 {
            override fun onSuccess() {
                callbackOk()
            }

            // The status code is dropped; only the error message reaches the caller.
            override fun onFailed(statusCode: Int, errorMsg: String) {
                callbackFailure(errorMsg)
            }
        })
    }
}
