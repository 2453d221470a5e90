/*
 * Passes a download task id and an operation type to RequestApi.cancelRequest. DownloadParamParser
 * reads and checks both parameters when it is constructed. handleInvoke then stops with the
 * recorded error, or makes the call and reports success.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult

open class DownloadOperationApiHandler (
    apiContext: ApiContext,
    apiInfoEntity: ApiInfoEntity
) : BaseApiHandler4(apiContext, apiInfoEntity) {

    final override fun handleInvoke(paramEntity: ApiRequestEntity) {
        val paramParser = DownloadParamParser(paramEntity)
        // When parseError is null, both fields were set, which is what makes the !! on the
        // following lines hold.
        if (paramParser.parseError != null) {
            callbackError(paramParser.parseError!!)
            return
        }
        val requestApi = getApiRuntime().getService(
                RequestApi::class.java)
        requestApi.cancelRequest(paramParser.downloadTaskId!!, paramParser.operationType!!)
        callbackOk()
    }

    inner class DownloadParamParser(requestEntity: ApiRequestEntity) {
        var parseError : ApiResult? = null
        var downloadTaskId: Int? = null
        var operationType : String? = null

        init {
            val actionName = requestEntity.apiName
            // Int::class.javaObjectType asks for a boxed java.lang.Integer, so a missing value can
            // come back as null.
            val downloadTaskId = requestEntity.getParam("downloadTaskId", Int::class.javaObjectType)
            if (downloadTaskId != null && downloadTaskId is Int) {
                this.downloadTaskId = downloadTaskId
            } else {
                // A null result counts as a missing parameter; any other rejected value gets an
                // invalid-type error that names Integer.
                this.parseError = if (downloadTaskId == null) {
                    ApiErrorFactory.missingParamError(actionName, "downloadTaskId")
                } else {
                    ApiErrorFactory.invalidParamError(actionName, "downloadTaskId", "Integer")
                }
            }

            val operationType = requestEntity.getParam("operationType", String::class.java)
            if (operationType != null && operationType is String) {
                this.operationType = operationType
            } else {
                // If both parameters fail, this assignment replaces the downloadTaskId error, so
                // only the operationType error is reported. For example, when both keys are
                // missing, only the missing operationType is reported.
                this.parseError = if (operationType == null) {
                    ApiErrorFactory.missingParamError(actionName, "operationType")
                } else {
                    ApiErrorFactory.invalidParamError(actionName, "operationType", "String")
                }
            }
        }
    }
}
