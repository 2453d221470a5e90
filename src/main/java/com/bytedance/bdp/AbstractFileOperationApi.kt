/*
 * Handles a file copy API call: it reads srcPath and destPath from the invocation, asks
 * FileOperations.copyFile to do the copy, and turns the ordinal of the response type into an
 * ApiResult. A missing srcPath gives code 20000 and a missing destPath gives code 20002, both
 * before any copy is tried. After the copy, ordinal 0 is success and the other handled outcomes
 * map to codes 21101 to 21105. invoke is final and casts this to SandboxApiHandler5, so each
 * concrete subclass must also be one. The three build methods share one pattern: a formatted
 * message plus a fixed code, with the result named by getApiName().
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.bdpbase.util.ThrowableUtil
import java.util.Objects

abstract class AbstractFileOperationApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseUiApi(sandboxAppApiRuntime, apiInfoEntity) {

    final override fun invoke(apiInvokeInfo: ApiInvokeInfo): ApiResult? {
//检查参数部分
        val paramParser = FileOperationParamParser(apiInvokeInfo)
        if (paramParser.errorResult != null) {
            return paramParser.errorResult
        }

        // This cast throws ClassCastException if a subclass is not a SandboxApiHandler5.
        val api = this as SandboxApiHandler5
        val srcPath = paramParser.srcPath
        var errorResult: ApiResult? = null
        if (srcPath != null) {
            val destPath = paramParser.destPath
            if (destPath != null) {
                val fileService = api.getContext().getService(FileApi::class.java)
                val request = CopyFileRequest(srcPath, destPath)
                // Only checks the service cast; the copy itself goes through FileOperations, not the
                // service.
                Objects.requireNonNull(fileService as SaveFileOperateHandler)
                // The copy result is available as soon as copyFile returns, and invoke maps it
                // before returning.
                val response = FileOperations.copyFile(request)
                // Branch on the position of the result type in its enum
                when (response.type.ordinal) {
                    0 -> errorResult = api.buildOkResult()
                    // With a throwable attached, its trimmed stack trace becomes the message and
                    // is returned at once. Only when there is no throwable, or the builder returns
                    // null, does the result carry an empty stack.
                    11 -> {
                        val e = response.getThrowable()
                        if (e != null) {
                            BdpLog.errorThrow("ApiCopyFileHandler", e)
                            errorResult = api.buildNativeExceptionResult(ThrowableUtil.getStackTrace(e, 1, 5))
                            if (errorResult != null) {
                                return errorResult
                            }
                        }
                        errorResult = api.buildNativeExceptionResult("")
                    }
                    2 -> {
                        // A non-empty destPath gets a leading space so the message reads "src ->
                        // dest". For example, srcPath a.txt and destPath b.txt give "permission
                        // denied, N a.txt -> b.txt" for API name N.
                        val preDestPath = if (TextUtils.isEmpty(destPath)) "" else " $destPath"
                        return api.buildPermissionDeniedError(
                            api.getApiName(),
                            srcPath,
                            preDestPath
                        )
                    }
                    // Builds the same permission-denied text inline, but with code 21102 instead
                    // of the 21101 used by buildPermissionDeniedError.
                    3 -> {
                        val apiName = api.getApiName()
                        val preDestPath = if (TextUtils.isEmpty(destPath)) "" else " $destPath"
                        val errorMessage = String.format("permission denied, %s %s ->%s", apiName, srcPath, preDestPath)
                        return ApiResult.Builder.create(
                            api.getApiName(),
                            errorMessage,
                            21102
                        ).build()
                    }
                    4 -> {
                        val apiName = api.getApiName()
                        val preDestPath = if (TextUtils.isEmpty(destPath)) "" else " $destPath"
                        return api.buildNoSuchFileError(
                            apiName,
                            srcPath,
                            preDestPath
                        )
                    }
                    5 -> {
                        val apiName = api.getApiName()
                        val preDestPath = if (TextUtils.isEmpty(destPath)) "" else " $destPath"
                        return api.buildNoSuchFileError(
                            apiName,
                            srcPath,
                            preDestPath
                        )
                    }
                    6 -> {
                        val apiName = api.getApiName()
                        // Ordinal 6 ignores both paths; the message is fixed and the code is
                        // 21104.
                        val errorMessage = String.format("user dir saved file size limit exceeded")
                        return ApiResult.Builder.create(
                            apiName,
                            errorMessage,
                            21104
                        ).build()
                    }
                    else -> {
                        // Unlisted ordinals are stored rather than returned, and reach the caller
                        // through the final return.
                        val preDestPath = if (TextUtils.isEmpty(destPath)) "" else " $destPath"
                        errorResult = api.buildPermissionDeniedError(
                            api.getApiName(),
                            srcPath,
                            preDestPath
                        )
                    }
                }
            } else {
                // Here srcPath is set but destPath is null, so preDestPath is empty and the
                // message ends in "->" with code 20002.
                val apiName = api.getApiName()
                val src = paramParser.srcPath ?: ""
                val dst = paramParser.destPath
                val preDestPath = if (TextUtils.isEmpty(dst)) "" else " $dst"
                val errorMessage = String.format("permission denied, %s %s ->%s", apiName, src, preDestPath)
                errorResult = ApiResult.Builder.create(
                    api.getApiName(),
                    errorMessage,
                    20002
                ).build()
            }
        } else {
            // Here srcPath is null, so the message shows an empty source; code 20000 marks the
            // missing source even when destPath is present.
            val apiName = api.getApiName()
            val posSrcPath = paramParser.srcPath ?: ""
            val destPath = paramParser.destPath
            val preDestPath = if (TextUtils.isEmpty(destPath)) "" else " $destPath"
            val errorMessage = String.format("permission denied, %s %s ->%s", apiName, posSrcPath, preDestPath)
            errorResult = ApiResult.Builder.create(
                api.getApiName(),
                errorMessage,
                20000
            ).build()
        }

        // Reached by success, ordinal 11, unlisted ordinals and the two missing-path branches;
        // every other case returns early.
        return errorResult
    }

    /**
     * The result's name always comes from getApiName(), and apiName only goes into the message
     * text. destPath should already carry its leading space, as the callers in invoke add it.
     */
    fun buildPermissionDeniedError(apiName: String, srcPath: String, destPath: String): ApiResult? {
        val errorMessage = String.format("permission denied, %s %s ->%s", apiName, srcPath, destPath)
        return ApiResult.Builder.create(
            getApiName(),
            errorMessage,
            21101
        )
            .build()
    }

    /**
     * Used for ordinals 4 and 5, with code 21103 and the same message layout as
     * buildPermissionDeniedError.
     */
    fun buildNoSuchFileError(apiName: String, srcPath: String, destPath: String): ApiResult? {
        val errorMessage = String.format("no such file or directory, %s %s ->%s", apiName, srcPath, destPath)
        return ApiResult.Builder.create(
            getApiName(),
            errorMessage,
            21103
        )
            .build()
    }

    /**
     * Puts a stack text into a message with code 21105; invoke passes an empty string when no
     * throwable is available.
     */
    fun buildNativeExceptionResult(stack: String): ApiResult? {
        val errorMessage = String.format("native exception stack: %s", stack)
        return ApiResult.Builder.create(
            getApiName(),
            errorMessage,
            21105
        )
            .build()
    }

    /**
     * Reads both paths as String parameters; a missing value or one of another type leaves the
     * field null, which invoke then reports as code 20000 or 20002.
     */
    inner class FileOperationParamParser(apiInvokeInfo: ApiInvokeInfo) {
        var srcPath: String? = null
        var destPath: String? = null
        var errorResult: ApiResult? = null

        init {
            apiInvokeInfo.getApiName()
            var o: Any?
            o = apiInvokeInfo.getParam(
                "srcPath",
                String::class.java
            )
            srcPath = if (o is String) {
                o
            } else {
                null
            }
            o = apiInvokeInfo.getParam(
                "destPath",
                String::class.java
            )
            destPath = if (o is String) {
                o
            } else {
                null
            }
        }
    }
}
