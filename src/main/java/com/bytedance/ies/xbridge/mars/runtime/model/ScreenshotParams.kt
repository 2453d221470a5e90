/*
 * Reads the screenshot options from bridge params into nullable strings.
 */
package com.bytedance.ies.xbridge.mars.runtime.model

import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.params.ParamsBase

/**
 * x.screenshot params: format ("png" or jpeg), target ("screen" or the web view) and resultType
 * ("fileURL" or the media store).
 */
class ScreenshotParams : ParamsBase() {
    var format: String? = null
    var target: String? = null
    var resultType: String? = null

    companion object {
        @JvmStatic
        fun parse(params: XBridgeParams): ScreenshotParams? {
            // This never returns null despite its type. An empty value is stored as null, so
            // callers only need to test for null, and the object is returned even when every field
            // is null.
            return ScreenshotParams().apply {
                format = params.optString("format").ifEmpty { null }
                target = params.optString("target").ifEmpty { null }
                resultType = params.optString("resultType").ifEmpty { null }
            }
        }
    }
}
