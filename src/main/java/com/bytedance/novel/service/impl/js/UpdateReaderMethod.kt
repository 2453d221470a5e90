/*
 * Lets the page ask the reader to refresh. It calls refresh on the NovelClient from the context
 * provider factory when both exist. It always answers success with an empty map, even when no
 * client was found and nothing was refreshed.
 */
package com.bytedance.novel.service.impl.js

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.novel.proguard.NovelClient
import com.bytedance.novel.proguard.NovelLogger

class UpdateReaderMethod : BaseXBridgeMethod() {
    override val access: XBridgeMethod.Access = XBridgeMethod.Access.PRIVATE

    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        NovelLogger.debug("NovelSdk.ReaderJSBridge", "js call updateReader")
        getContextProviderFactory()?.get(NovelClient::class.java)?.refresh()
        val map = mutableMapOf<String, Any>()
        onSuccess(callback, map, "success")
    }

    override val name: String = "novel.updateReader"
}
