/*
 * Single-method callback of a host ad capability call, carrying a code, an optional message and an
 * optional cause.
 */
package com.bytedance.bdp

/**
 * Answer of a host ad capability call: code -1 not supported, -2 IPC failure, anything else done
 * (with the cause in throwable when it failed).
 */
interface ResultCallback6<T> {
    fun onResult(code: Int, msg: String?, throwable: Throwable?)
}
