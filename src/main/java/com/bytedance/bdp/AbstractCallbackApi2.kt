/*
 * Declares an abstract context-bound handler for invoking events, requesting permissions and
 * observing an integer status, each reporting back through a callback that also has a failure path
 * carrying a code and message.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class AbstractCallbackApi2(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {

    abstract fun invokeEvent(code: Int, callback: ActionCallback, vararg args: Any)

    abstract fun requestPermission(permission: String, callback: ActionCallback)

    abstract fun observeStatus(callback: ValueResultCallback<Int>)

    interface ActionCallback {
        fun onFailed(code: Int, msg: String)
        fun onSuccess()
    }

    interface ValueResultCallback<T> {
        fun onFailed(code: Int, msg: String)
        fun onValue(t: T)
    }

    companion object {
    }

}
