/*
 * Adapts the x.screenshot bridge call to a subclass hook: handle parses the raw params, passes
 * them to execute with a Callback, and turns the ScreenshotResult back into a map before replying.
 * Parsing and conversion failures are reported with fixed codes. Failures raised by execute pass
 * their own code and message through unchanged.
 */
package com.bytedance.ies.xbridge.mars.runtime.base

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.mars.runtime.model.ScreenshotParams
import com.bytedance.ies.xbridge.mars.runtime.model.ScreenshotResult

abstract class ScreenshotMethodBase : BaseXBridgeMethod() {

    override val access: XBridgeMethod.Access
        get() = XBridgeMethod.Access.PRIVATE

    override val name: String
        get() = "x.screenshot"

    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        // When parsing returns null, execute is never reached and the caller gets code -3.
        val parseResult = ScreenshotParams.parse(params) ?: let {
            onFailure(callback, -3)
            return
        }

        execute(parseResult, object : Callback {
            override fun onSuccess(result: ScreenshotResult, msg: String) {
                val resultData = ScreenshotResult.toMap(result)
                // Converting the result to a map can also fail, and that is reported as code -5
                // rather than as a success with no data.
                if (resultData == null) {
                    onFailure(callback, -5)
                    return
                }
                onSuccess(callback, resultData, msg)
            }

            override fun onFailure(code: Int, msg: String) {
                // The qualified this sends the failure to the base method's three-argument
                // onFailure, not to this object's own onFailure.
                this@ScreenshotMethodBase.onFailure(callback, code, msg)
            }
        }, type)
    }

    // 由子类完成截图，结果通过 callback 返回
    abstract fun execute(
        params: ScreenshotParams,
        callback: Callback,
        type: XBridgePlatformType
    )

    override fun provideParamModel(): Class<ScreenshotParams>? {
        return ScreenshotParams::class.java
    }

    override fun provideResultModel(): Class<ScreenshotResult>? {
        return ScreenshotResult::class.java
    }

    interface Callback {
        /**
         * msg defaults to empty, so implementations may call onSuccess(result) alone.
         */
        fun onSuccess(result: ScreenshotResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
