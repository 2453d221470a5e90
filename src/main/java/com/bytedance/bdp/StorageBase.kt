/*
 * Contract for a context-bound key-value store. Subclasses provide lookup, write, removal, a key
 * check, key listing as a JSON array, and size, emptiness and limit queries. getKeys may throw
 * JSONException and may return null.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import org.json.JSONArray
import org.json.JSONException

abstract class StorageBase(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    abstract fun getItem(str: String): String?

    abstract fun setItem(str: String, str2: String, str3: String?): Boolean

    abstract fun removeItem(str: String): String?

    abstract fun getSize(): Long

    abstract fun isEmpty(): Boolean

    abstract fun getLimit(): Long

    abstract fun containsKey(str: String): Boolean

    @Throws(JSONException::class)
    abstract fun getKeys(): JSONArray?
}
