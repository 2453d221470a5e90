/*
 * Holds the mutable configuration of an app, mostly plain properties. It also carries a list of
 * per-package entries and a map of path lists, which is parsed from the extraJson string on first
 * access and then cached. The locked state is read from one bit of flags. PackageConfig is a value
 * type whose equality covers its constructor values.
 */
package com.bytedance.bdp

import android.text.TextUtils
import android.util.ArrayMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class AppConfig {
    var appId: String? = null
    var appName: String? = null
    var versionCode = 0
    var versionTime: Long = 0
    var level = 0
    var packageConfigs: MutableList<PackageConfig>? = null

    // Parsed lazily from extraJson: each key maps to its array of strings
    open val appPaths: ArrayMap<String, List<String>>?
        get() {
            // The cache is filled on the first read only. Later assignments to extraJson are not
            // re-parsed, because nothing here clears packageMapCache.
            if (packageMapCache == null) {
                val map = ArrayMap<String, List<String>>()
                // A null or empty extraJson yields an empty map, and that empty map is cached too.
                if (!TextUtils.isEmpty(extraJson)) {
                    try {
                        val jsonObject = JSONObject(extraJson)
                        val keys: Iterator<String> = jsonObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // getJSONArray throws JSONException when a value is not an array. The
                            // catch below then ends parsing, so keys read before that point stay
                            // in the map and the rest are dropped.
                            val jsonArray = jsonObject.getJSONArray(key)
                            if (jsonArray != null) {
                                val paths = mutableListOf<String>()
                                var i = 0
                                val len = jsonArray.length()
                                while (i < len) {
                                    // optString turns non-string elements into their string form
                                    // instead of failing.
                                    val path = jsonArray.optString(i)
                                    paths.add(path)
                                    i++
                                }
                                map.put(key, paths)
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
                // Stored even after a parse failure, so a bad extraJson is not retried on the next
                // read.
                packageMapCache = map
            }
            return packageMapCache
        }

    var flags = 0
    var count = 0
    var timestamp: Long = 0

    /**
     * Volatile makes a stored map visible to other threads. Two threads reading at once may both
     * parse, and the last write wins.
     */
    @Volatile
    private var packageMapCache: ArrayMap<String, List<String>>? = null
    var priority = 0
    var iconUrl: String? = null
    var entryPage: String? = null
    var hash: String? = null
    var loadType = 0
    var fileArray: JSONArray? = null

    class PackageConfig(val root: String, val md5: String, val path: MutableList<String>, val isIndependent: Boolean) {
        val isAppRoot: Boolean

        init {
            // True only when root equals "__APP__" exactly; the check is case-sensitive.
            isAppRoot = "__APP__" == root
        }

        override fun toString(): String {
            return "PackageConfig(root=$root, md5=$md5, path=$path, isIndependent=$isIndependent)"
        }

        /**
         * Compares the four constructor values; isAppRoot is derived from root, so it needs no
         * separate check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PackageConfig) return false

            if (root != other.root) return false
            if (md5 != other.md5) return false
            if (path != other.path) return false
            if (isIndependent != other.isIndependent) return false

            return true
        }

        /**
         * Combines the same four values that equals compares, so equal configs hash alike.
         */
        override fun hashCode(): Int {
            var result = root.hashCode()
            result = 31 * result + md5.hashCode()
            result = 31 * result + path.hashCode()
            result = 31 * result + (if (isIndependent) 1 else 0)
            return result
        }
    }

    open val isLocked: Boolean
        get() = (flags and 4) != 0
    var extraJson: String? = null
    var version: String? = null
    var enabled = false
    var sortIndex = 0
    var pageTitle: String = ""
    var scheme: String? = null
    var launchPath: String? = null
    var referer: String? = null
    var queryText: String? = null
    var pageUrl: String? = null
    var fallbackUrl: String? = null
    var nonce: String? = null
    var userName: String? = null
    var subtitle: String? = null
    var orderNo = 0
    var maxAge = 0
    var errorMessage: String? = null
    var tag: String? = null
    var extras: JSONArray? = null
}
