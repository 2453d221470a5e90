/*
 * Reads and sets screen orientation on the current AppbrandContext activity, but only when its
 * activityProxy is a MiniGameActivity. Both directions translate between api values 1 and 2 and
 * the activity's codes 3841 and 3842. The activity call runs as a Task started with
 * ThreadPools.defaults() and disposed with ThreadPools.longIO(), and the outcome goes to the given
 * callback.
 */
package com.bytedance.bdp

import com.tt.miniapphost.AppbrandContext

class ScreenOrientationApi(context: AbstractProvider) : AbsOrientationApi(context) {
    override fun getOrientation(callback: AbsOrientationApi.QueryCallback<Int>) {
        val activity = AppbrandContext.getInst().currentActivity
        if (activity != null) {
            val pageHolder = activity.activityProxy
            if (pageHolder !is MiniGameActivity) {
                // Failure code 3 covers both a missing activity and a proxy of another type.
                callback.onFailed(3, "no activity proxy")
                return
            }
            Task.fromFunction { pageHolder.queryScreenOrientation() }
                    .setStartAction(ThreadPools.defaults())
                    .setDisposeAction(ThreadPools.longIO())
                    .subscribeWith(object : Callback2.NoSuccessCallback<Int>() {
                        override fun onResult(value: Int?) {
                            if (value == null) {
                                callback.onFailed(2, "")
                                return
                            }
                            // Maps the activity's orientation code back to the api value
                            callback.onSuccess(value.let {
                                // Example: 3842 yields 2, and any unrecognized code yields 0
                                // rather than a failure.
                                when (it) {
                                    3841 -> 1
                                    3842 -> 2
                                    else -> 0
                                }
                            })
                        }

                        override fun onError(e: Throwable) {
                            callback.onError(e)
                        }
                    })
        } else {
            callback.onFailed(3, "no activity")
        }
    }

    override fun setOrientation(orientation: Int, callback: AbsOrientationApi.SetCallback) {
        // Maps the api value to the activity's orientation code
        val code = when (orientation) {
            1 -> 3841
            2 -> 3842
            else -> -1
        }
        // Only 1 and 2 are accepted; for example, 0 maps to -1 and fails with code 1 before any
        // activity lookup.
        if (code == -1) {
            callback.onFailed(1, "")
            return
        }
        val activity = AppbrandContext.getInst().currentActivity
        if (activity == null) {
            callback.onFailed(3, "no activity")
            return
        }
        val pageHolder = activity.activityProxy
        if (pageHolder !is MiniGameActivity) {
            callback.onFailed(3, "no activity proxy")
            return
        }

        // Errors thrown by applyScreenOrientation reach callback.onError instead of onFailed.
        Task.fromAction { pageHolder.applyScreenOrientation(code) }
                .setStartAction(ThreadPools.defaults())
                .setDisposeAction(ThreadPools.longIO())
                .subscribeWith(object : Callback2.NoResultCallback<Unit?>() {
                    override fun onSuccess() {
                        callback.onSuccess()
                    }

                    override fun onError(e: Throwable) {
                        callback.onError(e)
                    }
                })
    }


}
