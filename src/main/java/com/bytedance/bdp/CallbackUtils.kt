/*
 * Needs the current activity from AppbrandContext. For each host answer it reports through exactly
 * one of onComplete or onFailure.
 */
package com.bytedance.bdp

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.tt.miniapphost.AppbrandContext
import org.json.JSONObject

/**
 * Follow state of the mini app's account: register asks the host (its method "checkFollowState")
 * and tells the callback whether the user follows it, or why that could not be learned.
 */
object CallbackUtils {

    @JvmStatic
    fun register(callback: ResultCallback) {
        val activity = AppbrandContext.getInst().currentActivity
        // Without an activity the host is never asked, and the failure is reported at once on the
        // calling thread.
        if (activity == null) {
            callback.onFailure(IllegalStateException("activity is null"))
            return
        }
        BdpHostMethodManager.getInstance().invokeHostMethod(activity, "checkFollowState", JSONObject()) { result ->
            if (result != null && result.code == 0) {
                // A success with no data, or with data lacking isFollowed, counts as not followed.
                callback.onComplete(result.data?.optBoolean("isFollowed") ?: false)
            } else {
                callback.onFailure(IllegalStateException(result?.message ?: "check follow state failed"))
            }
        }
    }
}
