/*
 * Ties x.getStorageItem to the bridge. handle parses the params and hands them to the subclass's
 * execute. It then adapts the subclass's GetStorageCallback answers into the code, msg and data
 * map the page receives.
 */
package com.bytedance.ies.xbridge.storage

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.storage.model.GetStorageParams
import com.bytedance.ies.xbridge.storage.model.GetStorageResult

/**
 * A private method to read a storage item.
 */
abstract class GetStorageMethodBase : BaseXBridgeMethod() {

    override val name = "x.getStorageItem"

    override val access = XBridgeMethod.Access.PRIVATE

    /**
     * These override the base's null defaults with this method's params and result classes.
     */
    override fun provideParamModel() = GetStorageParams::class.java

    override fun provideResultModel() = GetStorageResult::class.java

    abstract fun execute(
        params: GetStorageParams,
        callback: GetStorageCallback,
        type: XBridgePlatformType
    )

    interface GetStorageCallback {
        // msg defaults to empty, so onSuccess(result) sends msg "".
        fun onSuccess(result: GetStorageResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }

    /**
     * Parse failure reports code -3 and never reaches execute.
     */
    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        val getParams = GetStorageParams.fromParams(params)
        if (getParams == null) {
            onFailure(callback, -3)
            return
        }
        execute(getParams, object : GetStorageCallback {
            // The labels route to the base's onSuccess and onFailure, which answer the page, and
            // not to this callback's own members of the same names.
            override fun onSuccess(result: GetStorageResult, msg: String) {
                val resultMap = GetStorageResult.toMap(result)
                // A result whose toMap gives null is reported as code -5 with empty msg and data,
                // not as success.
                if (resultMap == null) {
                    this@GetStorageMethodBase.onFailure(callback, -5)
                } else {
                    this@GetStorageMethodBase.onSuccess(callback, resultMap, msg)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                // Failures pass through unchanged: the code and msg from execute, with empty data.
                this@GetStorageMethodBase.onFailure(callback, code, msg)
            }
        }, type)
    }
}
