/*
 * Converts numeric result codes into ErrorCode values. It also turns a chosen AuthOption and the
 * checked state of each CheckItemView into one auth result string per list index.
 */
@file:JvmName("AuthResultUtilsKt")

package com.bytedance.bdp

import com.tt.miniapp.view.CheckItemView
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Any code not listed falls back to SERVER_ERROR, and 1001 and 1002 both map to TEMPLATE_INVALID.
 */
fun Int.toErrorCode(): ErrorCode =
    when (this) {
        1009 -> ErrorCode.FORBIDDEN
        1001, 1002 -> ErrorCode.TEMPLATE_INVALID
        1003 -> ErrorCode.TEMPLATE_TYPE_MIXED
        1004 -> ErrorCode.LOGIN_DENY
        1005 -> ErrorCode.UNSUPPORTED
        else -> ErrorCode.SERVER_ERROR
    }

fun fillAuthResults(
    option: AuthOption,
    checkItemList: ArrayList<CheckItemView>,
    resultMap: LinkedHashMap<Int, String>
) {
    // The map is cleared first, so it ends with exactly one entry per check item, keyed by list
    // index. An empty list leaves it empty.
    resultMap.clear()
    for (index in 0 until checkItemList.size) {
        val authState: Boolean = checkItemList[index].isChecked()
        // Allow options follow each item's checkbox: for example, OPTION_ALLOW_ALWAYS with an
        // unchecked item gives auth:deny:no_ask. Deny options ignore the checkbox.
        val state = when (option) {
            AuthOption.OPTION_ALLOW -> if (authState) "auth:ok" else "auth:deny"
            AuthOption.OPTION_ALLOW_ALWAYS -> if (authState) "auth:ok:no_ask" else "auth:deny:no_ask"
            AuthOption.OPTION_DENY -> "auth:deny"
            AuthOption.OPTION_DENY_ALWAYS -> "auth:deny:no_ask"
        }
        resultMap.put(index, state)
    }
}
