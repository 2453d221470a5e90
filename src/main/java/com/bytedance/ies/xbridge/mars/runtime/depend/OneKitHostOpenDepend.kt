/*
 * Starts QR code scanning: the registry's Context is turned into an Activity and passed to
 * QrCode.execute with the bridge callback wrapped in ScanCallbackAdapter.
 */
package com.bytedance.ies.xbridge.mars.runtime.depend

import android.content.Context
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.ies.xbridge.provider.factory.ServiceRegistry
import com.bytedance.ies.xbridge.utils.ContextUtils
import com.volcengine.mars.qrcode.QrCode

class OneKitHostOpenDepend : IHostOpenDepend {

    private class ScanCallbackAdapter(
        private val scanResultCallback: IHostOpenDepend.ScanResultCallback,
    ) : QrCode.ScanCallback {

    }

    override fun scanCode(
        providerFactory: ServiceRegistry?,
        scanResultCallback: IHostOpenDepend.ScanResultCallback
    ) {
        // A missing registry or Context reports "context is null"; a Context with no Activity
        // reports the other failure.
        providerFactory?.get(Context::class.java)?.let { context ->
            ContextUtils.toActivity(context)?.let {
                QrCode.execute(it, ScanCallbackAdapter(scanResultCallback))
            } ?: scanResultCallback.onFailure("context can not convert to activity")
        } ?: scanResultCallback.onFailure("context is null")

    }
}
