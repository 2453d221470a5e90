/*
 * Runs the removeSavedFile API. It checks that "filePath" is a String, asks the context's FileApi
 * to delete that file, and turns the task's result type into the answer sent back through
 * callbackResult. Known failure types get their own messages and error codes.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

/**
 * The removeSavedFile API: deletes a file the app saved, answered by the file service's result.
 */
internal abstract class BaseBasicApiHandler(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // The param is read as Any so that a missing value (null) and a value of another type can
        // be reported with different errors.
        val filePath = apiInvokeInfo.getParam("filePath", Any::class.java)
        if (filePath !is String) {
            callbackResult(
                if (filePath == null) ApiErrorFactory2.missingParam(getApiName(), "filePath")
                else ApiErrorFactory2.wrongParamType(getApiName(), "filePath", "String")
            )
            return
        }
        val result = getContext().getService(FileApi::class.java).createTask(DeleteFileRequest(filePath))
        callbackResult(
            when (result.type) {
                FileTaskType.SUCCESS -> buildOkResult()
                FileTaskType.PARAM_ERROR -> ApiErrorFactory2.invalidValue(getApiName(), "filePath")
                // Read and write denials both answer with 21101.
                FileTaskType.READ_PERMISSION_DENIED, FileTaskType.WRITE_PERMISSION_DENIED ->
                    fail("permission denied, ${getApiName()} $filePath", 21101)
                FileTaskType.NO_SUCH_FILE -> fail("no such file or directory, ${getApiName()} $filePath", 21103)
                FileTaskType.NOT_FILE -> fail("not a file, ${getApiName()} $filePath", 21102)
                else -> if (result.error != null) buildErrorResult(result.error!!) else buildFailResult("remove saved file fail")
            }
        )
    }

    /**
     * Builds a failed result with this API's name, the message and the given error code.
     */
    private fun fail(message: String, errCode: Int): ApiResult =
        ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), message, errCode).build()
}
