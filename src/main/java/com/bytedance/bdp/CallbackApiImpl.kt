/*
 * Checks its inputs first, then asks the host and maps the host's answer code onto one of the
 * callback's outcomes.
 */
package com.bytedance.bdp

import android.app.Activity
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import org.json.JSONObject

/**
 * dealUserRelation through the host method of the same name, which gets {action, userId}; a
 * host answer with code 0 is success, code 2 a cancel, any other code "resultFail".
 */
class CallbackApiImpl(context: BaseContext) : AbstractCallbackApi(context) {

    override fun execute(activity: Activity?, action: String?, userId: String?, callback: ResultCallback) {
        // The checks run in this order, so an empty action is reported as "action" even when
        // userId and activity are missing too. Parameter problems go to onFail, and a missing
        // activity goes to onError.
        if (action.isNullOrEmpty()) {
            callback.onFail("action")
            return
        }
        if (userId.isNullOrEmpty()) {
            callback.onFail("userId")
            return
        }
        if (activity == null) {
            callback.onError("activity is null")
            return
        }
        val args = JSONObject().put("action", action).put("userId", userId)
        BdpHostMethodManager.getInstance().invokeHostMethod(activity, "dealUserRelation", args) { result ->
            when (result?.code) {
                0 -> callback.onSuccess()
                2 -> callback.onCancel()
                else -> callback.onFail("resultFail")
            }
        }
    }
}
