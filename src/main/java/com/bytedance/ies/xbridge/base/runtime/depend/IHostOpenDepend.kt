/*
 * Implemented by the host. scanCode receives the bridge's registry, which may be null, and reports
 * failure through the callback with a message.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.ies.xbridge.provider.factory.ServiceRegistry

/**
 * Host features the bridge opens, such as the code scanner.
 */
interface IHostOpenDepend {
    fun scanCode(providerFactory: ServiceRegistry?, scanResultCallback: ScanResultCallback)

    interface ScanResultCallback {
        fun onFailure(msg: String)
    }
}
