/*
 * Starts a task through the AsyncTaskBase service and returns an ok result, or an error result
 * built from an exception that the task's onError stored in the `error` field by the time execute
 * returns.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class PermissionCallbackApi(appContext: AppContext, apiInfoEntity: ApiInfoEntity) : AbstractContextService(appContext, apiInfoEntity) {
    private var error: Exception? = null

    override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        context.getService(AsyncTaskBase::class.java).execute(object : AsyncTaskBase.TaskCallback {
            override fun onError(e: Exception?) {
                // A null exception leaves the result treated as success.
                error = e
            }

            override fun onSuccess() {
            }
        })
        // The field is copied into a local so that the null check can smart-cast it for
        // buildErrorResult.
        val error = this.error
        return if (error == null) buildOkResult() else buildErrorResult(error)
    }
}
