/*
 * Splits an ApiResult2 into onSuccess with its data or onFailure with the whole result; an ok
 * result with null data throws NullPointerException.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread

/**
 * 操作结果的回调
 */
abstract class OperateResultCallback<T> constructor() {

    @AnyThread
    protected abstract fun onSuccess(data: T)

    @AnyThread
    protected abstract fun onFailure(operateResult: ApiResult2<T>)

    fun dispatchResult(operateResult: ApiResult2<T>) {
        if (operateResult.isOk()) {
            onSuccess(operateResult.data!!)
        } else {
            onFailure(operateResult)
        }

    }

}
