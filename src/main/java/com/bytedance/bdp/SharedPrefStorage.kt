/*
 * Stores string values in a SharedPreferences file that is obtained lazily from the
 * PluginManager's PreferencesProvider2 on first use. Each key has a companion "<key>__type__"
 * entry that holds its type: put writes both entries, remove2 deletes both, and getKeys leaves the
 * companions out. put checks a per-value limit and a total limit before writing. All writes use
 * commit, so they block and report success as a Boolean.
 */
package com.bytedance.bdp

import android.content.SharedPreferences
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONArray

open class SharedPrefStorage(private val context: ApiContext, private val spFileName: String, val maxTotalSize: Long, private val maxValueSize: Long) {

    companion object {
        @JvmStatic
        fun createPrefs(storage: SharedPrefStorage): SharedPreferences {
            return PluginManager.getInstance().getService(PreferencesProvider2::class.java).getSharedPreferences(storage.context.getApplicationContext(), storage.spFileName)
        }
    }

    /**
     * The lazy delegate defers opening the preferences file until the first read or write.
     */
    private val prefsHolder: SharedPreferences by lazy { createPrefs(this) }

    private val prefs: SharedPreferences
        get() = prefsHolder

    fun getType(key: String): String? {
        return prefs.getString("${key}__type__", null)
    }

    fun put(key: String, value: String, type: String?): Boolean {
        // The value is measured in bytes, which Kotlin's default toByteArray encodes as UTF-8, so
        // "é" counts as 2.
        val size = value.toByteArray().size.toLong()
        if (size > maxValueSize) {
            return false
        }
        // For example, with maxTotalSize 100 and a current total of 90, an 11-byte value gives 101
        // and is rejected without writing.
        if (size + getTotalSize() > maxTotalSize) {
            return false
        }
        // A null type is stored as an empty string, so getType returns "" for such keys and
        // returns null only when no companion entry exists.
        return prefs.edit().putString(key, value).putString("${key}__type__", type ?: "").commit()
    }

    fun getString2(key: String): String? {
        return prefs.getString(key, null)
    }

    fun getKeys(): JSONArray {
        var result = prefs.all.keys
        val keyList = JSONArray()
        val list = mutableListOf<String>()
        // Companion type entries are filtered out so callers see only the keys they stored.
        result.forEach { key ->
            if (!key.endsWith("__type__"))
                list.add(key)
        }
        list.forEach {
            keyList.put(it)
        }
        return keyList
    }

    fun remove2(key: String): Boolean {
        return prefs.edit().remove(key).remove("${key}__type__").commit()
    }

    fun clear2(): Boolean {
        return prefs.edit().clear().commit()
    }

    fun getTotalSize(): Long {
        // The total is the sum of the value lengths across all entries.
        return prefs.all.keys.foldIndexed(0L) { index, totalSize, key ->
            var tempTotalSize = 0L
            kotlin.run {
                // Only the first key is skipped when it is a reserved "__name__" entry
                if (index == 0 && key.startsWith("__") && key.endsWith("__")) {
                    return@run
                }
                // Type companions are excluded so that only stored values count toward the total.
                if (key.endsWith("__type__")) {
                    return@run
                }
                val value = prefs.getString(key, null)
                // A key whose value lookup gives null adds 0.
                tempTotalSize += (value?.length ?: 0)
            }
            totalSize + tempTotalSize
        }
    }
}
