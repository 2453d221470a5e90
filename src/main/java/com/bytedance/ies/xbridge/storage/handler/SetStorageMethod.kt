/*
 * Default handler for writing a value. With a host Context, it branches on the bridge value's
 * type, stores the value through the matching StorageUtils.set overload, and turns the returned
 * Boolean into success or failure. A missing Context fails with code 0 before any type is
 * examined.
 */
package com.bytedance.ies.xbridge.storage.handler

import android.content.Context
import com.bytedance.ies.xbridge.ValueType
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.model.EmptyResult
import com.bytedance.ies.xbridge.storage.SetStorageItemMethod
import com.bytedance.ies.xbridge.storage.model.SetStorageParams
import com.bytedance.ies.xbridge.storage.utils.StorageUtils
import org.json.JSONException

/**
 * Set Storage
 *
 * Before using this default SetStorageItem Method, the host must provide a Context;
 * otherwise the call fails.
 */
class SetStorageMethod : SetStorageItemMethod() {

    /**
     * The annotation declares JSONException for Java callers, and execute does not catch it
     * itself.
     */
    @Throws(JSONException::class)
    override fun execute(
        params: SetStorageParams,
        callback: SetStorageItemCallback,
        type: XBridgePlatformType
    ) {
        val context = provideContext(Context::class.java)
        if (context != null) {
            val key = params.key
            val value = params.data

            // A value type not listed in the branches below leaves this false, which ends in the
            // -3 "Illegal value type" failure.
            var isSuccess = false
            when (value.type) {
                // Each branch reads the value with the accessor for its declared type. A false
                // returned from set leads to the same -3 failure as an unlisted type.
                ValueType.Boolean -> {
                    isSuccess =
                        StorageUtils.getInstance(context).set(key, value.asBoolean())
                }
                ValueType.Int -> {
                    isSuccess =
                        StorageUtils.getInstance(context).set(key, value.asInt())
                }
                ValueType.String -> {
                    isSuccess =
                        StorageUtils.getInstance(context).set(key, value.asString())
                }
                ValueType.Number -> {
                    isSuccess =
                        StorageUtils.getInstance(context).set(key, value.asNumber())
                }
                ValueType.Array -> {
                    isSuccess =
                        StorageUtils.getInstance(context).set(key, value.asArray())
                }
                ValueType.Map -> {
                    isSuccess =
                        StorageUtils.getInstance(context).set(key, value.asMap())
                }
                else -> {
                }
            }

            if (isSuccess) {
                callback.onSuccess(EmptyResult())
            } else {
                callback.onFailure(-3, "Illegal value type")
            }
        } else {
            callback.onFailure(0, "Context not provided in host")
        }
    }

}
