/*
 * Reads a file for an API call by sending its path and encoding to the file service, then turns
 * the service's task type into an API result. Success carries either text or a JSON buffer. Each
 * failure type maps to its own error result, and those error messages end with the path when one
 * is present.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.bdpbase.util.ThrowableUtil

class ApiReadFileHandler(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : ApiParamHandlerBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handle(paramParser: ApiParamHandlerBase.ReadFileParams, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val filePath = paramParser.filePath
        // Inside this branch the path is null, so TextUtils.isEmpty is true and the message suffix
        // is always empty.
        if (filePath == null) {
            return buildIllegalFilePath(apiName, if (TextUtils.isEmpty(filePath)) "" else " $filePath")
        }

        // A missing encoding is sent as an empty string; the service's data type then decides
        // which success branch runs.
        val filePathRequest = FileRequest(filePath, paramParser.encoding ?: "")
        val fileData = appContext.getService(FileApi::class.java).getFileData(filePathRequest)
        // Any task type not listed below falls back to the read-permission-denied result.
        return when (fileData.type) {

            // A String payload is returned as data. A ByteArray is returned as bufferData through
            // ByteArrayJsonUtils, with the invocation's isBase64 flag negated. Any other payload
            // type throws instead of producing an error result.
            FileTaskType.SUCCESS -> when (fileData.data) {
                is String -> makeOkResult(ApiParamHandlerBase.ReadFileResultBuilder.create().setData(fileData.data as String).toResult())
                is ByteArray -> makeOkResult(ApiParamHandlerBase.ReadFileResultBuilder.create().setBufferData(ByteArrayJsonUtils.toJsonArray(fileData.data as ByteArray, !apiInvokeInfo.isBase64)).toResult())
                else -> throw RuntimeException("unsupported result data type")
            }

            // Error code 21102; for a path "a.txt" the message is "no such file or directory, "
            // plus apiName plus " a.txt".
            FileTaskType.NO_SUCH_FILE -> ApiResult.Builder.create(apiName, "no such file or directory, $apiName${if (TextUtils.isEmpty(filePath)) "" else " $filePath"}", 21102).build()
            FileTaskType.READ_PERMISSION_DENIED -> buildReadPermissionDenied(apiName, if (TextUtils.isEmpty(filePath)) "" else " $filePath")
            FileTaskType.ILLEGAL_FILE_PATH -> buildIllegalFilePath(apiName, if (TextUtils.isEmpty(filePath)) "" else " $filePath")

            // The exception is logged only when present, and its stack trace, from
            // ThrowableUtil.getStackTrace with arguments 1 and 5, becomes the failure message;
            // with no exception the message is empty.
            FileTaskType.FAIL -> {
                val exception = fileData.error
                if (exception != null) {
                    BdpLog.errorThrow(TAG, exception)
                }
                val msg = if (exception != null) ThrowableUtil.getStackTrace(exception, 1, 5) else ""
                buildReadFileFail(msg)
            }

            else -> buildReadPermissionDenied(apiName, if (TextUtils.isEmpty(filePath)) "" else " $filePath")
        }
    }

    companion object {
        /**
         * Tag under which the FAIL branch logs the file service's exception.
         */
        private const val TAG = "ApiReadFileHandler"
    }
}
