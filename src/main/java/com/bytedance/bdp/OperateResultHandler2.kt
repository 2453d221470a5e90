/*
 * Sorts an operation result into one of three callbacks: success is tested first, then business
 * error, and anything else goes to onFail. A business error must carry a non-null error enum,
 * because getErrorEnum() is asserted with !! before onBusinessError runs.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread

/**
 * 操作结果通用处理工具
 *
 * 操作结果分为成功、业务异常、失败三种
 */
abstract class OperateResultHandler2<E : Enum<E>> {

    open fun handleResult(operateResult: ApiResult3<E>) {
        when {
            operateResult.isSuccess() -> onSuccess()

            operateResult.isBusinessError() -> onBusinessError(
                operateResult.getErrorEnum()!!,
                operateResult
            )

            else -> onFail(operateResult)
        }
    }


    /**
     * 操作成功
     */
    @AnyThread
    protected abstract fun onSuccess()

    /**
     * 操作失败
     *
     * @param operateResult 操作结果
     */
    @AnyThread
    protected abstract fun onFail(operateResult: ApiResult3<E>)

    /**
     * 业务异常
     *
     * @param errorEnum     业务错误类型
     * @param operateResult 操作结果
     */
    @AnyThread
    protected abstract fun onBusinessError(errorEnum: E, operateResult: ApiResult3<E>)
}
