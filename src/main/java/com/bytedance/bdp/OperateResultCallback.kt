package com.bytedance.bdp

import androidx.annotation.AnyThread

/**
 * 操作结果的回调
 */
internal abstract class OperateResultCallback constructor() {

    @AnyThread
    protected abstract fun onSuccess(data: Any)

    @AnyThread
    protected abstract fun onFailure(operateResult: ApiResult2)

    /**
     * Ok results must carry non-null data; everything else goes to onFailure.
     */
    fun dispatchResult(operateResult: ApiResult2) {
        if (operateResult.isOk) {
            onSuccess(operateResult.data!!)
        } else {
            onFailure(operateResult)
        }

    }

}
