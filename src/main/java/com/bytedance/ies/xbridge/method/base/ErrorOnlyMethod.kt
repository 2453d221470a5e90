/*
 * Base for bridge methods whose callback reports only failures, with a defaulted code and message.
 */
package com.bytedance.ies.xbridge.method.base

import com.bytedance.ies.xbridge.base.BaseXBridgeMethod

/**
 * 当前类表示bridge 接口只有失败返回。
 */
abstract class ErrorOnlyMethod : BaseXBridgeMethod() {

    interface ErrorCallback {
        fun onFailure(code: Int = 0, msg: String = "")
    }
}
