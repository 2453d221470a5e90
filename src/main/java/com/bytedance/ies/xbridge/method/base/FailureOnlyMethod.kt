package com.bytedance.ies.xbridge.method.base

import com.bytedance.ies.xbridge.base.BaseXBridgeMethod

/**
 * Bridge method whose callback only reports failures.
 */
abstract class FailureOnlyMethod : BaseXBridgeMethod() {

    /**
     * Both arguments have defaults, so onFailure() alone reports code 0 with an empty message.
     */
    interface FailureCallback {
        fun onFailure(code: Int = 0, msg: String = "")
    }
}
