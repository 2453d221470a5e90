/*
 * Wraps an MMKV store as a lazily created, process-wide singleton for reading and writing
 * configuration values. getInstance builds the single instance with double-checked locking on the
 * companion object, and the volatile field makes the finished instance visible to other threads.
 * The store handle lives in the companion object and is assigned by the constructor. put writes
 * only the listed types and silently ignores any other value.
 */
package com.zensator.config

import com.tencent.mmkv.MMKV

/**
 *
 * 配置管理
 *
 */
class ConfigStore private constructor(private val mName: String) {

    companion object {
        private val DEFAULT_NAME = "default_mconfig"

        /**
         * Assigned only in the init block; reading it before any instance exists throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mmkv: MMKV

        /**
         * 懒加载，非枚举单例
         */
        @Volatile
        private var instance: ConfigStore? = null

        fun getInstance(): ConfigStore {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ConfigStore(getDefaultName())
                    }
                }
            }
            return instance!!
        }

        fun getDefaultName(): String {
            return DEFAULT_NAME
        }
    }

    init {
        // getInstance always passes the default name, so this opens MMKV.defaultMMKV; any other
        // name would open a store with that ID.
        mmkv = if (DEFAULT_NAME == mName) {
            MMKV.defaultMMKV()
        } else {
            MMKV.mmkvWithID(mName)
        }
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mmkv.getBoolean(key, defValue)
    }

    fun getString(key: String, defValue: String): String? {
        return mmkv.getString(key, defValue)
    }

    fun <T> put(key: String, `object`: T) {
        if (`object`is Int) {
            mmkv.encode(key, `object`)
        } else if (`object`is String) {
            mmkv.encode(key, `object`)
        } else if (`object`is Long) {
            mmkv.encode(key, `object`)
        } else if (`object`is Float) {
            mmkv.encode(key, `object`)
        } else if (`object`is Double) {
            mmkv.encode(key, `object`)
        } else if (`object`is Boolean) {
            mmkv.encode(key, `object`)
        } else if (`object`is ByteArray) {
            mmkv.encode(key, `object`)
        } else if (`object`is Set<*>) {
            mmkv.encode(key, `object` as Set<String>?)
        }
    }
}
