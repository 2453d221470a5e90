/*
 * Each of the three calls goes on unchanged to the wrapped callback, with no filtering, state or
 * thread switch.
 */
package com.bytedance.bdp

import android.os.Bundle

/**
 * The status listener of an opened card: card events, state changes and readiness go on to the
 * caller of open.
 */
class OpenCardCallbackAdapter(private val callback: ApiCallback4) : ApiCallback4 {
    override fun onResult(resultName: String, result: Bundle?) {
        callback.onResult(resultName, result)
    }

    override fun setListener(StatusResult: StatusResult) {
        callback.setListener(StatusResult)
    }

    override fun onReady() {
        callback.onReady()
    }
}
