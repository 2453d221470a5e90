/*
 * Lists a directory for the readDir API. A non-null dirPath is wrapped in a ReadDirRequest and
 * read through FileOperations.readDir, and the ordinal of the result type chooses the reply.
 * Success returns a "files" JSON array. The other ordinals map to permission-denied, missing,
 * not-a-directory or native-error results, and each appends " path" when the path is non-empty. A
 * null dirPath skips the lookup and fails with 20000.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.bdpbase.util.ThrowableUtil
import org.json.JSONArray
import java.util.Objects

class ApiReadDirHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity)
    : ApiHandlerBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleRequestInternal(paramParser: ApiHandlerBase.DirPathParams, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val dirPath = paramParser.dirPath
        if (dirPath != null) {
            val fileApi = getContext().getService(FileApi::class.java)
            val request = ReadDirRequest(dirPath)
            Objects.requireNonNull(fileApi as SaveFileOperateHandler)
            // The result is read from FileOperations directly; fileApi is only checked to be a
            // non-null SaveFileOperateHandler, so a different implementation throws here.
            val result = FileOperations.readDir(request)

            // Ordinals of the result type: 0 success, 2 and unlisted ones denied, 4 missing, 6 not a directory, 11 failure
            return when (result.type.ordinal) {
                0 -> {
                    val array = JSONArray()
                    // A null file list still succeeds, with an empty "files" array.
                    result.getFileList()?.forEach { array.put(it) }
                    buildOkResult(SandboxJsonObject().put("files", array))
                }
                2 -> {
                    buildPermissionDeniedResult(getApiName(), if (TextUtils.isEmpty(dirPath)) "" else " $dirPath")
                }
                4 -> {
                    // Unlike the not-a-directory message, this one repeats the API name before the
                    // path: for "/a" it is "no such file or directory, " followed by the API name
                    // and " /a".
                    ApiResult.Builder.createFail(getApiName(), String.format("no such file or directory, %s%s", getApiName(), if (TextUtils.isEmpty(dirPath)) "" else " $dirPath"), 21102).build()
                }
                6 -> {
                    ApiResult.Builder.createFail(getApiName(), String.format("not a directory%s", if (TextUtils.isEmpty(dirPath)) "" else " $dirPath"), 21103).build()
                }
                11 -> {
                    // A present error is logged and an excerpt of its stack trace becomes the
                    // message. A null error gives an empty native-error message.
                    result.error?.let {
                        BdpLog.errorThrow("ApiReadDirHandler", it)
                        buildNativeErrorResult(ThrowableUtil.getStackTrace(it, 1, 5))
                    } ?: buildNativeErrorResult("")
                }
                else -> {
                    buildPermissionDeniedResult(getApiName(), if (TextUtils.isEmpty(dirPath)) "" else " $dirPath")
                }
            }
        }
        // Reached only when dirPath is null. TextUtils.isEmpty treats null as empty, so the
        // message ends right after the API name.
        return ApiResult.Builder.createFail(getApiName(), String.format("permission denied, %s%s", getApiName(), if (TextUtils.isEmpty(paramParser.dirPath)) "" else " ${paramParser.dirPath}"), 20000).build()
    }

}
