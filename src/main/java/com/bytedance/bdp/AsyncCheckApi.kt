package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.tt.miniapphost.AppbrandContext
import org.json.JSONObject

/**
 * checkFollowState: asks the host (its method "checkFollowState") whether the user follows the
 * mini app's account; the answer comes back later as {"result": followed}.
 */
class AsyncCheckApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
        BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val activity = AppbrandContext.getInst().currentActivity
        if (activity == null) {
            callbackInternalError("activity is null")
            return
        }
        BdpHostMethodManager.getInstance().invokeHostMethod(activity, "checkFollowState", JSONObject()) { result ->
            if (result != null && result.code == 0) {
                callbackOk(JSONObject().put("result", result.data?.optBoolean("isFollowed") ?: false))
            } else {
                callbackFail(result?.message ?: "check follow state failed")
            }
        }
    }
}
