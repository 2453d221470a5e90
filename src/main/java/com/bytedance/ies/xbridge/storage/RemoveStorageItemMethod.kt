/*
 * Handles the "x.removeStorageItem" bridge call by parsing the generic params and passing them to
 * the subclass's execute, which does the actual removal. The result comes back through an adapter
 * callback, which forwards it to the base class's onSuccess or onFailure together with the
 * caller's callback. If parsing yields null, execute is never called and the call fails with code
 * -3.
 */
package com.bytedance.ies.xbridge.storage

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.model.EmptyResult
import com.bytedance.ies.xbridge.storage.model.RemoveStorageParams

/**
 * A private method to remove a storage item.
 */
abstract class RemoveStorageItemMethod : BaseXBridgeMethod() {

    override val name = "x.removeStorageItem"

    override val access = XBridgeMethod.Access.PRIVATE

    override fun provideParamModel() = RemoveStorageParams::class.java

    override fun provideResultModel() = EmptyResult::class.java

    /**
     * Subclasses perform the removal and report through the callback; handle passes whatever they
     * report on to the bridge caller.
     */
    abstract fun execute(
        params: RemoveStorageParams,
        callback: RemoveStorageItemCallback,
        type: XBridgePlatformType
    )

    interface RemoveStorageItemCallback {
        // msg defaults to empty, so implementations may report success without a message.
        fun onSuccess(result: EmptyResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }

    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        val removeStorageParams = RemoveStorageParams.fromParams(params)
        if (removeStorageParams != null) {
            execute(
                removeStorageParams,
                object : RemoveStorageItemCallback {
                    override fun onSuccess(result: EmptyResult, msg: String) {
                        // The typed result is converted to a map before it reaches the generic
                        // callback.
                        this@RemoveStorageItemMethod.onSuccess(callback, EmptyResult.toMap(result), msg)
                    }

                    override fun onFailure(code: Int, msg: String) {
                        this@RemoveStorageItemMethod.onFailure(callback, code, msg)
                    }
                },
                type
            )
        } else {
            onFailure(callback, -3)
        }
    }
}
