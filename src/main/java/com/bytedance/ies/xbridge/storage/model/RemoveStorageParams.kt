/*
 * Builds the typed remove request from raw bridge params, and returns null when the "key" string
 * read from them is empty.
 */
package com.bytedance.ies.xbridge.storage.model

import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.params.ParamsBase
import com.bytedance.ies.xbridge.optString

/**
 * Remove Storage Item Model
 */
class RemoveStorageParams : ParamsBase() {

    companion object {
        @JvmStatic
        fun fromParams(params: XBridgeParams): RemoveStorageParams? {
            val key = params.optString("key")
            if (key.isEmpty()) {
                return null
            }

            val self = RemoveStorageParams()
            self.key = key

            return self
        }
    }

    /**
     * Set only by fromParams, so reading it on an instance built another way throws.
     */
    lateinit var key: String
}
