/*
 * Asks the host to follow the current mini app's official account, then maps the host's answer
 * onto ErrorCallback.onError, which carries success as well as failure.
 */
package com.bytedance.bdp

import android.app.Activity
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.tt.miniapp.AppbrandApplicationImpl
import org.json.JSONObject

/**
 * Follows the mini app's official account through the host (its method "followOfficialAccount"
 * with the app id). The outcome reaches the callback as a code: 0 followed, otherwise the host's
 * failure code (1 when the host gave none).
 */
class FollowAccountAction(private val callback: ErrorCallback) {

    fun execute(activity: Activity) {
        val appId = AppbrandApplicationImpl.getInst().appInfo?.appId
        // With no app info the id is null, and org.json's put with a null value leaves the key
        // out, so the host gets an empty object.
        val args = JSONObject().put("appId", appId)
        BdpHostMethodManager.getInstance().invokeHostMethod(activity, "followOfficialAccount", args) { result ->
            when {
                result == null -> callback.onError(1, "follow failed")
                result.code == 0 -> callback.onError(0, "ok")
                else -> callback.onError(result.code, result.message ?: "follow failed")
            }
        }
    }
}
