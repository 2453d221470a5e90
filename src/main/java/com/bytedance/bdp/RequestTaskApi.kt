/*
 * Handles an operation on an existing request task. ParamParser reads requestTaskId and
 * operationType from the request. handleInvoke then either reports the parse error, or passes both
 * values to the BaseRequestApi service's onOperate and reports success.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult

public abstract class RequestTaskApi(
    apiRuntime: ApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseApiHandler4(apiRuntime, apiInfoEntity) {

    final override fun handleInvoke(apiRequestEntity: ApiRequestEntity) {
        val paramParser = ParamParser(apiRequestEntity)
        paramParser.error?.let {
            callbackResult(it)
            return
        }

        // The two !! cannot fail here, because each field that is left null also sets error.
        getServiceContext().getService(BaseRequestApi::class.java).onOperate(paramParser.requestTaskId!!, paramParser.operationType!!)

        callbackSuccess()
    }

    inner class ParamParser(apiRequestEntity: ApiRequestEntity) {
        val requestTaskId: Int?
        val operationType: String?
        var error: ApiResult? = null

        init {
            val apiName = apiRequestEntity.getApiName()
            val paramRequestTaskId = apiRequestEntity.getParam("requestTaskId", Integer::class.java)
            if (paramRequestTaskId is Int) {
                requestTaskId = paramRequestTaskId
            } else {
                requestTaskId = null
                // A null value means the parameter is absent; any other value that is not an Int
                // is reported as the wrong type.
                error = if (null == paramRequestTaskId) ApiErrorFactory.missingParam(apiName, "requestTaskId") else ApiErrorFactory.wrongParamType(apiName, "requestTaskId", "Integer")
            }

            val paramOperationType = apiRequestEntity.getParam("operationType", String::class.java)
            if (paramOperationType is String) {
                operationType = paramOperationType
            } else {
                operationType = null
                // This runs after the requestTaskId check, so when both parameters are bad this
                // error replaces the earlier one.
                error = if (null == paramOperationType) ApiErrorFactory.missingParam(apiName, "operationType") else ApiErrorFactory.wrongParamType(apiName, "operationType", "String")
            }
        }
    }
}
