/*
 * On failure, builds an enum result through the given API handler and sends it back.
 */
package com.bytedance.bdp

abstract class EnumOperateResultHandler<E : Enum<E>>(
        private val apiHandler: BaseApiHandler
) : OperateResultHandler2<E>() {
    override fun onFail(operateResult: ApiResult3<E>) {
        apiHandler.sendResult(apiHandler.buildEnumResult(operateResult))
    }
}
