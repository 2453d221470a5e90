/*
 * Holds one process-wide flag, set with setState and read with isEnabled through the instance made
 * when the class loads.
 */
package com.bytedance.bdp

/**
 * Whether the mini app asked to be told before it closes (onBeforeCloseReturnSync): while
 * enabled, a close first goes to the app, which answers whether to close.
 */
class ToggleStateManager private constructor() {
    /**
     * Volatile so that a value set on one thread is seen by a read on any other thread.
     */
    @Volatile
    private var enabled = false

    fun setState(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    companion object {
        private val instance = ToggleStateManager()

        @JvmStatic
        fun getInstance(): ToggleStateManager = instance
    }
}
