/*
 * Default handler for deleting a stored entry. With a host Context, it removes params.key through
 * StorageUtils and reports success with an EmptyResult.
 */
package com.bytedance.ies.xbridge.storage.handler

import android.content.Context
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.model.EmptyResult
import com.bytedance.ies.xbridge.storage.RemoveStorageItemMethod
import com.bytedance.ies.xbridge.storage.model.RemoveStorageParams
import com.bytedance.ies.xbridge.storage.utils.StorageUtils

/**
 * Remove Storage
 *
 * Before using this default RemoveStorageItem Method, the host must provide a Context;
 * otherwise the call fails.
 */
class RemoveStorageMethod : RemoveStorageItemMethod() {

    override fun execute(
        params: RemoveStorageParams,
        callback: RemoveStorageItemCallback,
        type: XBridgePlatformType
    ) {
        val context = provideContext(Context::class.java)
        if (context != null) {
            val key = params.key
            StorageUtils.getInstance(context).remove(key)
            callback.onSuccess(EmptyResult())
        } else {
            // Without a Context nothing is removed, and the call fails with code 0, the same code
            // and message the read and write handlers use.
            callback.onFailure(0, "Context not provided in host")
        }
    }

}
