/*
 * Parses uploadTaskId and operationType from an invocation. A parse error becomes the only
 * callback; otherwise the request service is given both values and the call succeeds.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

abstract class UploadTaskApiBase(appContext: AppContext, apiInfoEntity: ApiInfoEntity) : BaseApiHandler(appContext, apiInfoEntity) {

    /**
     * Final, so subclasses cannot change the validate-then-dispatch order.
     */
    public final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        var paramParser: ParamParser = ParamParser(apiInvokeInfo)
        var error: ApiResult? = paramParser.error
        if (error != null) {
            callback(error)
        } else {
            // The request service runs the operation on the task.
            val requestApi = getApiRuntime().getService(RequestApi::class.java)
            // 参数校验通过时两者均不为空
            requestApi.notifyError(paramParser.uploadTaskId!!, paramParser.operationType!!)
            callbackOk()
        }
    }

    inner class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        val uploadTaskId: Int?
        val operationType: String?
        var error: ApiResult? = null
            private set

        init {
            var apiName: String = apiInvokeInfo.getApiName()
            var obj1: Any? = apiInvokeInfo.getParam("uploadTaskId", Int::class.javaObjectType)

            if (obj1 is Int) {
                uploadTaskId = obj1 as Int?
            } else {
                // A null result is reported as a missing parameter, and any non-Int result as an
                // invalid one.
                error = if (obj1 == null) ApiErrorFactory.missingParam(apiName, "uploadTaskId") else ApiErrorFactory.invalidParam(apiName, "uploadTaskId", "Integer")
                uploadTaskId = null
            }
            var obj2: Any? = apiInvokeInfo.getParam("operationType", String::class.java)
            if (obj2 is String) {
                operationType = obj2 as String
            } else {
                // This assignment overwrites any uploadTaskId error, so when both parameters are
                // bad the operationType error is the one sent back.
                error = if (obj2 == null) ApiErrorFactory.missingParam(apiName, "operationType") else ApiErrorFactory.invalidParam(apiName, "operationType", "String")
                operationType = null
            }
        }
    }
}
