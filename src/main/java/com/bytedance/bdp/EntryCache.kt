/*
 * Wraps an LRU cache holding at most two Permission entries keyed by string; only lookups are
 * exposed.
 */
package com.bytedance.bdp

import android.annotation.SuppressLint
import android.util.LruCache

@SuppressLint("CI_ByteDanceKotlinRules_Static_Names")
class EntryCache {
    private val maxSize = 2
    private var cache = LruCache<String, Permission>(maxSize)

    fun getEntry(cacheKey: String): Permission? = cache.get(cacheKey)
}
