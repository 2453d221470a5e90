/*
 * Handles an API call that applies an operation to an earlier request task. ParamParser validates
 * requestTaskId and operationType, and handleApi either returns the parse error or forwards both
 * values to the runtime's BaseRequestApi through onOperate and then reports success.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

abstract class RequestOperationApi : BaseApiHandler {
    constructor(runContext: AppContext, apiInfoEntity: ApiInfoEntity) : super(
        runContext,
        apiInfoEntity
    )

    public final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val paramParser = ParamParser(apiInvokeInfo)
        if (paramParser.error != null) {
            sendResult(paramParser.error!!)
            // Nothing is forwarded when a parameter is missing or has the wrong type.
            return
        }
        // With no error, the parser set both fields, so the !! operators do not throw here;
        // success is reported whatever onOperate does with the operation type.
        getApiRuntime().getService(BaseRequestApi::class.java).onOperate(paramParser.requestTaskId!!, paramParser.operationType!!)
        callbackOk()
    }

    inner class ParamParser {
        var requestTaskId: Int? = null

        var operationType: String? = null

        var error: ApiResult? = null

        constructor(apiInvokeInfo: ApiInvokeInfo) {
            val apiName = apiInvokeInfo.getApiName()

            val requestTaskIdValue = apiInvokeInfo.getParam("requestTaskId", Int::class.javaObjectType)
            if (requestTaskIdValue is Int) {
                requestTaskId = requestTaskIdValue
            } else if (requestTaskIdValue == null) {
                error = ApiErrorFactory2.ApiErrorFactory.buildParamNull(apiName, "requestTaskId")
            } else {
                error =
                    ApiErrorFactory2.ApiErrorFactory.buildParamTypeError(apiName, "requestTaskId", "Integer")
            }

            // This check runs after the requestTaskId check and overwrites its error, so only the
            // last failure is reported; with both parameters missing, the error names
            // operationType.
            val operationType = apiInvokeInfo.getParam("operationType", String::class.java)
            if (operationType is String) {
                this.operationType = operationType
            } else if (operationType == null) {
                error = ApiErrorFactory2.ApiErrorFactory.buildParamNull(apiName, "operationType")
            } else {
                error =
                    ApiErrorFactory2.ApiErrorFactory.buildParamTypeError(apiName, "operationType", "String")
            }
        }
    }
}
