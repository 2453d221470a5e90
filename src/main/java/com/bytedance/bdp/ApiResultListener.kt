/*
 * Sends a failed operation result back through the owning API handler, built into that handler's
 * result format.
 */
package com.bytedance.bdp

abstract class ApiResultListener(private val apiHandler: BaseContextApi3) : OperateResultCallback2() {
    override fun onFailure(operateResult: BaseOperateResult) {
        apiHandler.callback(apiHandler.buildResult(operateResult))
    }
}
