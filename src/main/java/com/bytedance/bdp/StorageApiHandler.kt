/*
 * Serves key-value storage calls against one of two stores: the default holder for internal calls
 * and the alternate holder otherwise. Store outcomes are turned into Result codes. queryData
 * writes a value, queryAllData clears the store, queryStorageInfo reads a value with its type,
 * queryDataList removes a key, and queryStorageStats reports sizes in KB with a key list. In debug
 * mode, writes, clears and removals are also reported to the console's storage debugger.
 */
package com.bytedance.bdp

import com.tt.miniapp.debug.DebugConsole
import com.tt.miniapp.storage.AlternateStorageHolder
import com.tt.miniapp.storage.DefaultStorageHolder
import java.text.DecimalFormat
import kotlin.NoWhenBranchMatchedException
import kotlin.math.ceil

/****
 * 缓存相关API.
 */
class StorageApiHandler(context: AbstractProvider) : AbstractDataApi2(context) {
    /**
     * Expresses a byte count in megabytes. Whole multiples print without a decimal, for example
     * 2097152 gives "2". Others get one decimal in the default locale, for example 1572864 gives
     * "1.5" and 0 gives "0.0".
     */
    private fun formatSize(size: Long): String {
        val formatSize: String
        val realSize = 1024 * 1024
        formatSize = if (size >= realSize && (size % realSize == 0L)) {
            "" + (size / realSize)
        } else {
            DecimalFormat("0.0").format(size.toDouble() / realSize)
        }
        return formatSize
    }

    private fun selectStorage(isInternal: Boolean): StorageInterface {
        return if (isInternal) {
            DefaultStorageHolder.getInstance()
        } else {
            AlternateStorageHolder.getInstance()
        }
    }

    override fun queryData(key: String, data: String, dataType: String, isInternal: Boolean): Result {
        val storage = selectStorage(isInternal)

        // In debug mode the old value is read before the write, so the debugger receives both the
        // old and the new data.
        val updateResult = if (DebugConsole.getInst().isDebugMode) {
            val oldData = storage.getValue(key)
            val result = storage.setValue(key, data, dataType)
            DebugConsole.getInst().storageDebugger.onSetValue(0, result == StorageSetResult.OK, key, oldData, data)
            result
        } else {
            storage.setValue(key, data, dataType)
        }
        // Outcomes are matched by ordinal, so the enum's declaration order decides the code.
        // Ordinal 1 gives code 2 with the per-item limit (for example "1" for 1048576 bytes),
        // ordinal 2 gives code 3 with the total limit, and ordinal 3 gives code 4 with no message.
        return when (updateResult.ordinal) {
            0 -> Result(true)
            1 ->
                Result(2, formatSize(storage.maxItemSize()))
            2 ->
                Result(3, formatSize(storage.limitSize()))
            3 ->
                Result(4, "")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun queryAllData(isInternal: Boolean): Result {
        val success = selectStorage(isInternal).clear()
        if (DebugConsole.getInst().isDebugMode) {
            DebugConsole.getInst().storageDebugger.onClear(0, success)
        }
        // A failed clear maps to code 4 with an empty message, the same result queryData gives for
        // ordinal 3.
        return if (success) {
            Result(true)
        } else {
            Result(4, "")
        }
    }

    override fun queryStorageInfo(key: String, isInternal: Boolean): DataPayloadParams {
        val storage = selectStorage(isInternal)
        val data = storage.getValue(key)
        val type = storage.getDataType(key)
        // A missing value or a missing type yields a failure payload with empty data typed
        // "String", rather than null.
        return if (data != null && type != null) {
            DataPayloadParams(true, data, type)
        } else {
            DataPayloadParams(false, "", "String")
        }
    }

    override fun queryDataList(key: String, isInternal: Boolean): Result {
        val success = selectStorage(isInternal).removeValue(key)
        if (DebugConsole.getInst().isDebugMode) {
            DebugConsole.getInst().storageDebugger.onRemoveValue(0, success, key)
        }
        // A failed removal, like a failed clear, is answered with code 4 and an empty message.
        return if (success) {
            Result(true)
        } else {
            Result(4, "")
        }
    }

    override fun queryStorageStats(isInternal: Boolean): KeyListParams {
        val storage = selectStorage(isInternal)
        // Sizes are rounded up to whole KB, for example 1025 bytes gives 2 and 0 bytes gives 0.
        val curSize = ceil(storage.usedSize() / 1024.0).toLong()
        val limitSize = ceil(storage.limitSize() / 1024.0).toLong()
        val keys = ArrayList<String>()
        val keyArray = AlternateStorageHolder.getInstance().keys()
        // Each JSON array entry is read with optString, so every index yields a string added to
        // the key list.
        for (i in 0 until keyArray.length()) {
            val key = keyArray.optString(i)
            keys.add(key)
        }
        return KeyListParams(true, curSize, limitSize, keys)
    }
}
