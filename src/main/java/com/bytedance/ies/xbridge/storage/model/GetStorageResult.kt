/*
 * Holds a read value and converts it to the bridge map, putting it under "data" only when it is
 * non-null.
 */
package com.bytedance.ies.xbridge.storage.model

import com.bytedance.ies.xbridge.model.ResultModelBase

/**
 * Get Storage Result
 */
class GetStorageResult : ResultModelBase() {

    companion object {
        @JvmStatic
        fun toMap(data: GetStorageResult): Map<String, Any>? {
            val map = mutableMapOf<String, Any>()
            data.value?.let { map["data"] = it }
            return map
        }
    }

    var value: Any? = null
}
