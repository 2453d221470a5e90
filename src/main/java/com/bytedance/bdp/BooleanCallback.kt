/*
 * A single-method callback taking one Boolean result.
 */
package com.bytedance.bdp

/**
 * Receives a yes/no answer.
 */
interface BooleanCallback {
    fun onResult(result: Boolean)
}
