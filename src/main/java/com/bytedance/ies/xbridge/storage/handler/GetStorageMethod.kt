/*
 * Default handler for reading a stored value. It looks up the host Context, reads params.key
 * through the StorageUtils instance for that context, and wraps whatever comes back in a
 * GetStorageResult for the callback.
 */
package com.bytedance.ies.xbridge.storage.handler

import android.content.Context
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.storage.GetStorageMethodBase
import com.bytedance.ies.xbridge.storage.model.GetStorageParams
import com.bytedance.ies.xbridge.storage.model.GetStorageResult
import com.bytedance.ies.xbridge.storage.utils.StorageUtils

/**
 * Get Storage
 *
 * Before using this default GetStorage Method, the host must provide a Context;
 * otherwise the call fails.
 */
class GetStorageMethod : GetStorageMethodBase() {

    override fun execute(
        params: GetStorageParams,
        callback: GetStorageCallback,
        type: XBridgePlatformType
    ) {
        val context: Context? = provideContext(Context::class.java)
        if (context != null) {
            val key = params.key
            val value = StorageUtils.getInstance(context).get(key)
            val result = GetStorageResult()
            result.value = value

            callback.onSuccess(result)

        } else {
            // Without a Context nothing is read, and the failure is reported with code 0 and a
            // message.
            callback.onFailure(0, "Context not provided in host")
        }
    }

}
