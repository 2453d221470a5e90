/*
 * Implementers free what they hold when release is called.
 */
package com.bytedance.ies.xbridge.common

/**
 * Something that drops what it holds when released.
 */
interface Releasable {
    fun release()
}
