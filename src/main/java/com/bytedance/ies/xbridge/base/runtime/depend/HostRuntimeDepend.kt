/*
 * Bundles the host network and thread-pool depends, either of which may be null. The fallback sits
 * in a volatile field, so a value set on one thread is seen by others.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

/**
 * The host depends a bridge runs with: registered in the bridge's registry, or set once for the
 * whole app as the fallback.
 */
class HostRuntimeDepend(
    val networkDepend: IHostNetworkDepend?,
    val threadPoolExecutorDepend: IHostThreadPoolExecutorDepend?
) {
    companion object {
        @Volatile
        private var fallback: HostRuntimeDepend? = null

        @JvmStatic
        fun setFallback(depend: HostRuntimeDepend?) {
            fallback = depend
        }

        @JvmStatic
        fun fallback(): HostRuntimeDepend? = fallback
    }
}
