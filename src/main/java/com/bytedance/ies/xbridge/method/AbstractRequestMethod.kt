/*
 * Adapts the bridge's generic handle call into a typed request flow. Raw XBridgeParams are
 * converted to BridgeParams and passed, with a ResponseCallback, to the subclass's handleRequest.
 * Whatever BridgeResult the subclass reports is turned back into a map and sent to the bridge
 * callback as success or failure. Subclasses only implement handleRequest and report through the
 * ResponseCallback they receive.
 */
package com.bytedance.ies.xbridge.method

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.request.BridgeParams
import com.bytedance.ies.xbridge.request.BridgeResult

abstract class AbstractRequestMethod : BaseXBridgeMethod() {

    override val name: String
        get() = "x.request"

    override val access: XBridgeMethod.Access
        get() = XBridgeMethod.Access.PROTECT

    override fun provideParamModel(): Class<out BridgeParams>? {
        return BridgeParams::class.java
    }

    override fun provideResultModel(): Class<out BridgeResult>? {
        return BridgeResult::class.java
    }

    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        val innerParams = BridgeParams.fromParams(params)
        if (innerParams == null) {
            // If the params cannot be converted, failure code -3 is reported and handleRequest is
            // never reached.
            onFailure(callback, -3)
            return
        }
        handleRequest(innerParams, object : ResponseCallback {
            override fun onSuccess(result: BridgeResult, msg: String) {
                val resultMap = BridgeResult.toMap(result)
                if (resultMap == null) {
                    // A successful result that cannot be converted to a map is reported as failure
                    // code -5 rather than success.
                    this@AbstractRequestMethod.onFailure(callback, -5)
                    return
                }
                this@AbstractRequestMethod.onSuccess(callback, resultMap, msg)
            }

            override fun onFailure(code: Int, msg: String, result: BridgeResult?) {
                // A null result becomes an empty map. A map is therefore dropped from the failure
                // report only when converting a non-null result fails.
                val resultMap = if (result != null) BridgeResult.toMap(result) else mutableMapOf<String, Any>()
                if (resultMap == null) {
                    this@AbstractRequestMethod.onFailure(callback, code, msg)
                    return
                }
                this@AbstractRequestMethod.onFailure(callback, code, msg, resultMap)
            }
        }, type)
    }

    interface ResponseCallback {
        /**
         * The defaults let an implementation report with just the result, or with just the code.
         */
        fun onSuccess(result: BridgeResult, msg: String = "")
        fun onFailure(code: Int, msg: String = "", result: BridgeResult? = null)
    }

    /**
     * Does the actual request. The platform type is passed through unchanged from handle.
     */
    abstract fun handleRequest(
        params: BridgeParams,
        callback: ResponseCallback,
        type: XBridgePlatformType
    )
}
