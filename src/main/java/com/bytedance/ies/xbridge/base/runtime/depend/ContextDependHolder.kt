/*
 * Keeps a host context depend. There is either one holder per bridge in its registry or one
 * app-wide holder stored in a volatile field.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

/**
 * Holds the host context depend, per bridge (registered in its registry) or for the whole app.
 */
class ContextDependHolder(private val depend: IHostContextDepend?) {

    fun depend(): IHostContextDepend? = depend

    companion object {
        @Volatile
        private var global: ContextDependHolder? = null

        @JvmStatic
        fun setGlobal(holder: ContextDependHolder?) {
            // Passing null clears the app-wide holder.
            global = holder
        }

        @JvmStatic
        fun fetchGlobal(): ContextDependHolder? = global
    }
}
