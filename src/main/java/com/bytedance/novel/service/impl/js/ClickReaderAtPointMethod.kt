/*
 * Simulates a tap on the reader page from a bridge call. The page sends scaleX and scaleY as
 * fractions, which are multiplied by the width and height of the reader rect to get a local point.
 * That point is passed to the pager's clickAt on the reader frame. Any failure is logged and
 * swallowed.
 */
package com.bytedance.novel.service.impl.js

import android.graphics.PointF
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.novel.proguard.NovelClient
import com.bytedance.novel.proguard.NovelLogger
import com.bytedance.novel.proguard.ReaderUtils

class ClickReaderAtPointMethod : BaseXBridgeMethod() {
    override val access: XBridgeMethod.Access = XBridgeMethod.Access.PRIVATE

    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        NovelLogger.debug("NovelSdk.ReaderJSBridge", "clickReaderOnBlank:$params")
        try {
            // The !! throws if the factory or NovelClient is missing, and the catch below logs
            // that.
            val container = getContextProviderFactory()?.get(NovelClient::class.java)!!
            val localLocation = PointF()
            val scaleX = params.getDouble("scaleX")
            val scaleY = params.getDouble("scaleY")
            // For example, scaleX 0.5 with a rect width of 1080 gives x = 540.
            localLocation.x = (scaleX * container.rectProvider.rect.width()).toFloat()
            localLocation.y = (scaleY * container.rectProvider.rect.height()).toFloat()

            val readerFrame = ReaderUtils.getReaderFrame(container)
            readerFrame?.pager?.apply {
                clickAt(localLocation)
            }
        } catch (e: Throwable) {
            NovelLogger.error("NovelSdk.ReaderJSBridge", e.message)
        }
        val map = mutableMapOf<String, Any>()
        // Reached whether or not the click happened, so the page always gets success with an empty
        // map.
        onSuccess(callback, map, "success")
    }

    override val name: String = "novel.clickReaderAtPoint"
}
