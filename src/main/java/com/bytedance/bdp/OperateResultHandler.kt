/*
 * Base dispatcher for EnumErrorResult values. dispatch, and its aliases handleResult and onResult,
 * route each result to exactly one subclass hook, so subclasses only implement the three abstract
 * callbacks.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread

/**
 * 操作结果的调度器
 *
 * 适应多种类型操作的结果，统一处理分发
 */
abstract class OperateResultHandler<T, E : Enum<E>> {

    @AnyThread
    protected abstract fun onSuccess(data: T)

    @AnyThread
    protected abstract fun onBusinessError(failType: E, operateResult: EnumErrorResult<T, E>)

    @AnyThread
    protected abstract fun handleOperateResult(operateResult: EnumErrorResult<T, E>)

    /**
     * 针对不同类型的结果自动分发到不同回调
     */
    fun dispatch(operateResult: EnumErrorResult<T, E>) {
        // Order matters: an ok result goes to onSuccess even if it carries a fail type, and needs
        // non-null data; only non-ok results without a fail type reach handleOperateResult.
        when {
            operateResult.isOk() -> {
                onSuccess(operateResult.data!!)
            }
            operateResult.failType != null -> {
                onBusinessError(operateResult.failType, operateResult)
            }
            else -> {
                handleOperateResult(operateResult)
            }
        }
    }

    fun handleResult(operateResult: EnumErrorResult<T, E>) = dispatch(operateResult)

    fun onResult(operateResult: EnumErrorResult<T, E>) = dispatch(operateResult)
}
