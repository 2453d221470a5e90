/*
 * Reads a task id and an operation type from a call's params, passes them to the context's
 * RequestApi.cancelRequest, and reports success. If either param is missing or has the wrong type,
 * a param error is returned and the service is never called.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

abstract class AbstractDownloadApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * Parses both params when it is constructed. The field initializers run in declaration order
     * and each may overwrite error, so when both params are bad the operationType error is the one
     * kept.
     */
    inner class DownloadParamParser(apiInvokeInfo: ApiInvokeInfo){
        internal var error: ApiResult? = null

        val downloadTaskId = let {
            val orgDownload = apiInvokeInfo.getParam("downloadTaskId", Int::class.javaObjectType)
            if (orgDownload is Int) {
                orgDownload
            } else {
                // A null param gives a missing-param error. Any other value that is not an Int
                // gives a type error naming Integer.
                error = if (orgDownload == null) {
                    ApiErrorFactory2.Companion.missingParamError(apiInvokeInfo.getApiName(), "downloadTaskId")
                } else {
                    ApiErrorFactory2.Companion.paramTypeError(apiInvokeInfo.getApiName(),
                        "downloadTaskId", "Integer")
                }
                null
            }
        }

        val operationType = let {
            val orgOp = apiInvokeInfo.getParam("operationType", String::class.java)
            if (orgOp is String) {
                orgOp
            } else {
                error = if (orgOp == null) {
                    ApiErrorFactory2.Companion.missingParamError(apiInvokeInfo.getApiName(), "operationType")
                } else {
                    ApiErrorFactory2.Companion.paramTypeError(apiInvokeInfo.getApiName(),
                        "operationType", "String")
                }
                null
            }
        }

    }

    public final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val paramParser = DownloadParamParser(apiInvokeInfo)
        // error is null only when both fields parsed, and the !! below rely on that.
        if (paramParser.error != null) {
            callbackResult(paramParser.error!!)
            return
        }

        (this as SandboxApiHandler7).getContext().getService(RequestApi::class.java)
            .cancelRequest(paramParser.downloadTaskId!!, paramParser.operationType!!)

        callbackOk()
    }
}
