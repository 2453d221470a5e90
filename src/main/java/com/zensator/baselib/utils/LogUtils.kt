/*
 * Sends error-named log calls to LogUtils2.info, by default under the tag LogUtils.
 */
package com.zensator.baselib.utils

import com.zensator.todo.util.LogUtils2

object LogUtils {
    private const val TAG = "LogUtils"

    fun e(msg: String) = e(TAG, msg)

    fun e(tag: String, msg: String) = LogUtils2.info(tag, msg)
}
