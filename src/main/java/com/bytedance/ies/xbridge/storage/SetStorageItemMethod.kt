/*
 * Handles the "x.setStorageItem" bridge call: handle parses the generic params into
 * SetStorageParams and calls the subclass's execute, which saves the item. The result returns
 * through an adapter callback that forwards it to the base class's onSuccess or onFailure with the
 * caller's callback. If parsing yields null, execution is skipped and the call fails with code -3.
 */
package com.bytedance.ies.xbridge.storage

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.model.EmptyResult
import com.bytedance.ies.xbridge.storage.model.SetStorageParams
import org.json.JSONException

/**
 * A private method to save a storage item.
 */
abstract class SetStorageItemMethod : BaseXBridgeMethod() {

    override val name = "x.setStorageItem"

    override val access = XBridgeMethod.Access.PRIVATE

    override fun provideParamModel() = SetStorageParams::class.java

    override fun provideResultModel() = EmptyResult::class.java

    @Throws(JSONException::class)
    abstract fun execute(
        params: SetStorageParams,
        callback: SetStorageItemCallback,
        type: XBridgePlatformType
    )

    interface SetStorageItemCallback {
        fun onSuccess(result: EmptyResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }

    @Throws(JSONException::class)
    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        val setParams = SetStorageParams.fromParams(params)
        if (setParams != null) {
            execute(
                setParams,
                object : SetStorageItemCallback {
                    override fun onSuccess(result: EmptyResult, msg: String) {
                        // The EmptyResult is turned into a map so the generic callback can deliver
                        // it.
                        this@SetStorageItemMethod.onSuccess(callback, EmptyResult.toMap(result), msg)
                    }

                    override fun onFailure(code: Int, msg: String) {
                        this@SetStorageItemMethod.onFailure(callback, code, msg)
                    }
                },
                type
            )
        } else {
            onFailure(callback, -3)
        }
    }
}
