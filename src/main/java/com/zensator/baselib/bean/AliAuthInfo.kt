/*
 * Wraps one authorization string, which may be null.
 */
package com.zensator.baselib.bean

data class AliAuthInfo(
    val authInfo: String?
)
