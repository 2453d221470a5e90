/*
 * Stores items in a shared-preference store under keys scoped by keySupplier's value plus an
 * underscore. getItem and setItem add that prefix to the key, and getKeys strips it back off.
 */
package com.bytedance.bdp

import org.json.JSONArray
import org.json.JSONException

class StorageApi2(baseContext: ApiContext, private val keySupplier: () -> String) :
  StorageBase(baseContext) {

  private val storage: SharedPrefStorage = SharedPrefStorage(baseContext, "bdlynx_storage", 10485760L, 1048576L)


  override fun getItem(key: String): String? {
    return storage.getType(buildStorageKey(key))
  }

  override fun setItem(key: String, value: String, type: String?): Boolean {
    return storage.put(buildStorageKey(key), value, type)
  }

  override fun removeItem(key: String): String? {
    return storage.getString2(buildStorageKey(key))
  }

  override fun isEmpty(): Boolean {
    return storage.clear2()
  }

  override fun getSize(): Long {
    return storage.maxTotalSize
  }

  override fun containsKey(key: String): Boolean {
    return storage.remove2(buildStorageKey(key))
  }

  @Throws(JSONException::class)
  override fun getKeys(): JSONArray {
    // Keys of every scope in the store are read, and only those that start with the current prefix
    // lose it.
    val jsonKeys = storage.getKeys()
    val length = jsonKeys.length()
    val jsonKeys1 = JSONArray()
    // 去掉当前作用域的key前缀
    for (i in 0 until length) {
      var key = jsonKeys.getString(i)
      if (key != null) {
        jsonKeys1.put(stripKeyPrefix(key))
      }
    }
    return jsonKeys1
  }

  override fun getLimit(): Long {
    return storage.getTotalSize()
  }

  /**
   * keySupplier is invoked on every call, so a changed scope value changes where later keys go;
   * with scope "app1", key "name" is stored as "app1_name".
   */
  fun buildStorageKey(key: String): String {
    return keySupplier.invoke() + "_" + key
  }

  /**
   * Keys without the current prefix, such as "other_x" under scope "app1", come back unchanged.
   */
  fun stripKeyPrefix(saveKey: String): String {
    val scopePrefix = keySupplier.invoke() + "_"
    return if (saveKey.startsWith(scopePrefix)) {
      saveKey.substring(scopePrefix.length)
    } else {
      saveKey
    }
  }
}
