/*
 * Result carrying a success flag, a data string and its dataType label.
 */
package com.bytedance.bdp

import kotlin.jvm.JvmField

class DataPayloadParams(
        success: Boolean,
        @JvmField
        val data: String,
        @JvmField
        val dataType: String)
    : Result(success) {
}
