/*
 * Result carrying a success flag, a mutable key list, and the durationMs and expireMs millisecond
 * values.
 */
package com.bytedance.bdp

import kotlin.jvm.JvmField

class KeyListParams(
        success: Boolean,
        @JvmField
        val durationMs: Long,
        @JvmField
        val expireMs: Long,
        @JvmField
        val keys: MutableList<String>)
    : Result(success) {
}
