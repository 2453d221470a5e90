/*
 * On failure, builds a response from the result through the given API handler and sends it.
 */
package com.bytedance.bdp

abstract class OperateResultHandler3<T>(
        private val apiHandler: BaseApiHandler
) : OperateResultCallback<T>() {
    override fun onFailure(operateResult: ApiResult2<T>) {
        apiHandler.sendResult(apiHandler.buildResult(operateResult))
    }
}
