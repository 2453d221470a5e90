/*
 * Abstract callback that splits an operation result: handleResult checks isOk, then calls
 * onSuccess or passes the result on to onFailure.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread

abstract class OperateResultCallback2 {
    /**
     * 处理成功的情况
     */
    @AnyThread
    protected abstract fun onSuccess()

    /**
     * 处理失败的情况
     */
    @AnyThread
    protected abstract fun onFailure(operateResult: BaseOperateResult)

    open fun handleResult(operateResult: BaseOperateResult) {
        if (operateResult.isOk()) {
            onSuccess()
        } else {
            onFailure(operateResult)
        }
    }

}
