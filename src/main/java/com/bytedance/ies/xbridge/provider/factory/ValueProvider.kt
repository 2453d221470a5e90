/*
 * Holds a strong reference until release sets it to null; after that, get returns null.
 */
package com.bytedance.ies.xbridge.provider.factory

class ValueProvider<T>(var value: T?) : Provider<T> {
    override fun get(): T? = value

    override fun release() {
        value = null
    }
}
