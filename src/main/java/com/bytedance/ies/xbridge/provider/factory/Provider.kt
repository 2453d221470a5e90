package com.bytedance.ies.xbridge.provider.factory

import com.bytedance.ies.xbridge.common.Releasable

/**
 * Implementations may hold their value strongly, weakly or build it per call, so get can return
 * null.
 */
interface Provider<T> : Releasable {
    /**
     * Get value, if exists.
     */
    fun get(): T?
}
