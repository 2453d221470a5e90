/*
 * setValue reports its outcome as a StorageSetResult, while removeValue and clear answer with a
 * boolean. usedSize, limitSize and maxItemSize give the byte figures that bound the storage.
 */
package com.bytedance.bdp

import org.json.JSONArray

/**
 * Key-value storage of a mini app: string values with their data type, within a size per item and
 * a size in all (bytes).
 */
interface StorageInterface {
    fun getValue(key: String): String?

    fun getDataType(key: String): String?

    fun setValue(key: String, value: String, dataType: String): StorageSetResult

    fun removeValue(key: String): Boolean

    fun clear(): Boolean

    fun keys(): JSONArray

    fun usedSize(): Long

    fun limitSize(): Long

    fun maxItemSize(): Long
}
