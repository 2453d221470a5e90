/*
 * Builds the typed write request from raw bridge params. It needs a non-empty "key" string and a
 * non-null "data" value, and returns null if either is missing.
 */
package com.bytedance.ies.xbridge.storage.model

import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgeValue
import com.bytedance.ies.xbridge.params.ParamsBase
import com.bytedance.ies.xbridge.optString

/**
 * Set Storage Item Model
 */
class SetStorageParams : ParamsBase() {

    companion object {
        @JvmStatic
        fun fromParams(params: XBridgeParams): SetStorageParams? {
            val key = params.optString("key")
            if (key.isEmpty()) {
                return null
            }

            var data: XBridgeValue? = null
            // isNull is checked first so that a null "data" entry is never fetched. Both that case
            // and a null lookup leave data null, which rejects the request.
            if (!params.isNull("data")) {
                data = params["data"]
            }

            if (data == null){
                return null
            }

            val self = SetStorageParams()
            self.key = key
            self.data = data
            return self
        }
    }

    lateinit var key: String

    lateinit var data: XBridgeValue
}
