/*
 * Holds a file task type and an optional error; toString prints only the type.
 */
package com.bytedance.bdp

open class BaseResult(
    @JvmField
    val type: FileTaskType
) {
    var error: Throwable? = null

    override fun toString(): String {
        return "BaseResult(type=$type)"
    }
}
