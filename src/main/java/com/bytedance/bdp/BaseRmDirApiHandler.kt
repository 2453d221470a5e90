/*
 * Parses dirPath and recursive, calls FileOperations.rmDir, and turns the result type's ordinal
 * into an ApiResult. A call without a string dirPath is rejected with code 20000 before any file
 * work starts. The FileApi service is fetched only to require that it is a non-null
 * SaveFileOperateHandler. The two builder methods produce the 21101 and 21104 results used by
 * invoke.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.bdpbase.util.ThrowableUtil
import java.util.Objects

/**
 * Removes a directory through FileOperations and maps the outcome to error codes 20000 or
 * 21101 to 21104.
 */
abstract class BaseRmDirApiHandler(context: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseUiApi(context, apiInfoEntity) {
    override final fun invoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        var rmDirParamParser: RmDirParamParser = RmDirParamParser(apiInvokeInfo)
        if (rmDirParamParser.error != null) {
            return rmDirParamParser.error!!
        }
        // Throws ClassCastException unless the concrete handler is also a PlainApiHandler.
        val plainApiHandler = this as PlainApiHandler
        val dirPath = rmDirParamParser.dirPath
        // dirPath is null when the parameter is missing or is not a String.
        if (dirPath == null) {
            // At this point dirPath is null, so illegalPath is empty and the message ends right
            // after the api name.
            val illegalPath = if (TextUtils.isEmpty(rmDirParamParser.dirPath)) "" else " " + rmDirParamParser.dirPath
            return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, String.format("permission denied, %s%s", apiName, illegalPath), 20000).build()
        }
        var fileApi = plainApiHandler.apiRuntime.getService(FileApi::class.java)
        // A missing or non-Boolean recursive flag is treated as false.
        var option = RmDirRequest(dirPath, rmDirParamParser.recursive ?: false)
        // Throws if the FileApi service is null or is not a SaveFileOperateHandler; the service
        // itself is not passed to rmDir.
        Objects.requireNonNull(fileApi as SaveFileOperateHandler?)
        val fsResult = FileOperations.rmDir(option)

        // A leading space is added for the messages, so dirPath "a/b" becomes " a/b" and an empty
        // dirPath adds nothing.
        var path = if (TextUtils.isEmpty(dirPath)) "" else " " + dirPath

        // Result type by ordinal: 0 ok, 4 missing, 7 not empty, 11 native exception
        when (fsResult.type.ordinal) {
            0 -> return buildSuccess()
            7 -> return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, String.format("directory not empty"), 21103).build()
            4 -> return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, String.format("no such file or directory%s", path), 21102).build()
            // With an attached throwable, the error is logged and the stack text goes into the
            // 21104 message; without one, the stack part is empty.
            11 -> {
                fsResult.error?.apply {
                    BdpLog.e("ApiRmDirHandler", this)
                    return buildRmDirFail(ThrowableUtil.getStackTrace(this, 1, 5))
                }
                return buildRmDirFail("")
            }
            else -> return buildWritePermissionDenied(apiName, path)
        }
    }

    fun buildWritePermissionDenied(apiName: String?, path: String?): ApiResult {
        // The result is named with this.apiName, while the apiName argument is used only inside
        // the message text.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(this.apiName, String.format("permission denied, %s%s", apiName, path), 21101).build()
    }

    fun buildRmDirFail(errorStack: String?): ApiResult {
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, String.format("native exception stack: %s", errorStack), 21104).build()
    }

    /**
     * Wrong-typed parameters become null rather than errors, so invoke decides how to reject them.
     */
    inner class RmDirParamParser(apiInvokeInfo: ApiInvokeInfo) {
        var error: ApiResult? = null

        val dirPath: String?
        val recursive: Boolean?

        init {
            apiInvokeInfo.apiName
            val dirPathO: Any? = apiInvokeInfo.getParam("dirPath", String::class.java)
            if (dirPathO is String) {
                dirPath = dirPathO
            } else {
                dirPath = null
            }
            val recursiveO: Any? = apiInvokeInfo.getParam("recursive", Boolean::class.java)
            if (recursiveO is Boolean) {
                recursive = recursiveO
            } else {
                recursive = null
            }
        }
    }
}
