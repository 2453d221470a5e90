/*
 * Reports the reader's bottom safe inset to the page. Mode 4 gives 0. Every other mode takes the
 * draw helper's rect height in pixels, converts it to dp by dividing by the display density, and
 * adds 0.5. The single-key JSON object is copied into the map for onSuccess.
 */
package com.bytedance.novel.service.impl.js

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.novel.proguard.NovelClient
import com.bytedance.novel.proguard.NovelPageDrawHelper
import org.json.JSONException
import org.json.JSONObject

class GetCurrentReaderConfigMethod : BaseXBridgeMethod() {
    override val access: XBridgeMethod.Access = XBridgeMethod.Access.PRIVATE

    @Throws(JSONException::class)
    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        val container = getContextProviderFactory()?.get(NovelClient::class.java)!!
        val insetJO = JSONObject()
        val readerConfig = container.getReaderConfig()
        // 该阅读模式下底部无安全距离
        if (readerConfig.mode == 4) {
            insetJO.put("safeReaderBottom", 0.0f)
        } else {
            container.getPageDrawHelper().let {
                // This cast throws ClassCastException if the helper is any other type, and nothing
                // here catches it.
                it as NovelPageDrawHelper
                // 底部安全距离
                val safeReaderBottom = it.getRect().height().toFloat()
                // For example, a height of 300 px at density 3.0 gives 100 + 0.5 = 100.5. The
                // value stays a float and is not rounded.
                insetJO.put(
                    "safeReaderBottom",
                    (0.5f + safeReaderBottom / container.context.resources.displayMetrics.density)
                )
            }
        }

        val map = mutableMapOf<String, Any>()
        val iterator = insetJO.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = insetJO[key]
            map[key] = value
        }
        onSuccess(callback, map, "success")
    }

    override val name: String = "novel.getCurrentReaderConfig"
}
