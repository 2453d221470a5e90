/*
 * Sends results that are neither ok nor typed failures through the wrapped handler's buildResult
 * and callbackResult.
 */
package com.bytedance.bdp

/**
 * 提供具备api语义的结果调度方法，方便子类实现
 */
internal abstract class ApiResultHandler<T, E : Enum<E>>(private val apiHandler: BaseApiHandler) :
        OperateResultHandler<T, E>() {
    override fun handleOperateResult(operateResult: EnumErrorResult<T, E>) {
        apiHandler.callbackResult(apiHandler.buildResult(operateResult))
    }

}
