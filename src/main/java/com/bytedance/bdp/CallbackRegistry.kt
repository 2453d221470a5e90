/*
 * Process-wide singleton created eagerly. Registration only ever adds, the copy-on-write set keeps
 * equal callbacks once, and iteration can run while others register.
 */
package com.bytedance.bdp

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The callbacks registered with the running app's callback context, kept until the app ends.
 */
class CallbackRegistry private constructor() {
    private val callbacks = CopyOnWriteArraySet<BaseCallbackContext.Callback>()

    fun registerCallback(callback: BaseCallbackContext.Callback) {
        callbacks.add(callback)
    }

    companion object {
        private val INSTANCE = CallbackRegistry()

        @JvmStatic
        fun getInstance(): CallbackRegistry = INSTANCE
    }
}
