/*
 * Keeps key-value storage in one private preferences file, with each value under its key and its
 * data type under the key plus a suffix. setValue checks the item limit, then the total limit, and
 * then writes both entries in one commit. keys and usedSize skip the type entries, so only the
 * values are listed and counted.
 */
package com.bytedance.bdp

import android.content.Context
import android.content.SharedPreferences
import com.tt.miniapphost.AppbrandContext
import org.json.JSONArray

/**
 * The storage the runtime keeps for itself, in the app's preferences: each value beside its data
 * type, sizes counted in UTF-8 bytes of the values.
 */
open class DefaultStorage(private val fileName: String = "bdp_storage_internal") : StorageInterface {
    /**
     * Opened on first use, so the application context is only needed once storage is first
     * touched.
     */
    private val prefs: SharedPreferences by lazy {
        AppbrandContext.getInst().getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    override fun getValue(key: String): String? = prefs.getString(key, null)

    override fun getDataType(key: String): String? = prefs.getString(typeKey(key), null)

    @Synchronized
    override fun setValue(key: String, value: String, dataType: String): StorageSetResult {
        // toByteArray encodes UTF-8, so a string of 3 Chinese characters counts as 9 bytes.
        val size = value.toByteArray().size.toLong()
        if (size > maxItemSize()) {
            return StorageSetResult.ITEM_SIZE_EXCEEDED
        }
        val old = getValue(key)?.toByteArray()?.size?.toLong() ?: 0L
        // The key's old value is taken out of the total first. For example, with 9728 KB used,
        // replacing a 900 KB value with one of 1000 KB checks 9828 KB against the 10240 KB limit
        // and passes.
        if (usedSize() - old + size > limitSize()) {
            return StorageSetResult.TOTAL_SIZE_EXCEEDED
        }
        // commit writes at once and reports whether it succeeded, which becomes OK or FAIL; the
        // value and its type are applied in the same edit.
        val ok = prefs.edit().putString(key, value).putString(typeKey(key), dataType).commit()
        return if (ok) StorageSetResult.OK else StorageSetResult.FAIL
    }

    override fun removeValue(key: String): Boolean = prefs.edit().remove(key).remove(typeKey(key)).commit()

    override fun clear(): Boolean = prefs.edit().clear().commit()

    override fun keys(): JSONArray {
        val keys = JSONArray()
        for (key in prefs.all.keys) {
            // Type entries end with the suffix and are left out, so each stored value is listed
            // once.
            if (!key.endsWith(TYPE_SUFFIX)) {
                keys.put(key)
            }
        }
        return keys
    }

    override fun usedSize(): Long {
        var size = 0L
        for ((key, value) in prefs.all) {
            // Only string values of non-type entries count; the type names add nothing to the used
            // size.
            if (!key.endsWith(TYPE_SUFFIX) && value is String) {
                size += value.toByteArray().size
            }
        }
        return size
    }

    /**
     * 10 MB in all and 1 MB per item, both counted in bytes of the values.
     */
    override fun limitSize(): Long = 10L * 1024 * 1024

    override fun maxItemSize(): Long = 1024L * 1024

    private fun typeKey(key: String) = key + TYPE_SUFFIX

    companion object {
        private const val TYPE_SUFFIX = "__type__"
    }
}
