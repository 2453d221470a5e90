/*
 * Implements a synchronous mkdir API. invoke reads dirPath and recursive from the call and rejects
 * a missing path. It then hands a MkDirRequest to the runtime's FileApi and maps the returned
 * FileTaskType to an ApiResult. The codes are 20000 for a missing path, 21101 for permission
 * denied, 21102 for already exists, 21103 for no such file and 21104 for a native exception. Each
 * error message ends with the API name, then a space and the path when there is one.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.bdpbase.util.ThrowableUtil

abstract class BaseMkDirApi : BaseUiApi {

    constructor(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : super(
        sandboxAppApiRuntime,
        apiInfoEntity
    )

    final override fun invoke(apiInvokeInfo: ApiInvokeInfo) : ApiResult {
        // 解析参数
        val paramParser = DirParamParser(apiInvokeInfo)

        // 如果解析参数出错直接返回错误结果
        paramParser.errorResult?.let {
            return it
        }

        // 如果dirPath路径不合法直接返回错误
        if (paramParser.dirPath == null) {
            // dirPath is null on this branch, so the suffix is always empty and the message reads
            // "permission denied, <api>" with code 20000, not buildPermissionDenied's 21101.
            val permissionDeniedMessage = String.format(
                "permission denied, %s%s",
                getApiName(),
                if (paramParser.dirPath.isNullOrEmpty()) "" else " ${paramParser.dirPath}"
            )
            return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), permissionDeniedMessage, 20000).build()
        }

        // 获取 FileApi
        val fileApi = getRuntime().getService(FileApi::class.java)

        // 创建 MkdirRequest
        val request = MkDirRequest(paramParser.dirPath!!, paramParser.recursive)

        // 获取请求结果
        val result = (fileApi as SaveFileOperateHandler).mkdir(request)

        // 根据请求结果生成返回结果
        return when(result.type) {
            FileTaskType.SUCCESS -> makeOkResult()
            // The suffix carries its own leading space, so a path "a/b" gives "permission denied,
            // <api> a/b"; an empty path gives just "permission denied, <api>".
            FileTaskType.WRITE_PERMISSION_DENIED -> buildPermissionDenied(getApiName(), if (paramParser.dirPath.isNullOrEmpty()) "" else " ${paramParser.dirPath}")
            FileTaskType.ALREADY_EXIST -> ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),String.format(
                "file already exists, %s%s", getApiName(), if (!TextUtils.isEmpty(paramParser.dirPath)) " ${paramParser.dirPath}" else ""
            ), 21102).build()
            FileTaskType.NO_SUCH_FILE -> ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),String.format(
                "no such file or directory, %s%s", getApiName(), if (!TextUtils.isEmpty(paramParser.dirPath)) " ${paramParser.dirPath}" else ""
            ), 21103).build()
            // With an error, it is logged and part of its stack trace becomes the message; with
            // none, the message is "native exception stack: " with nothing after it.
            FileTaskType.FAIL -> {
                result.error?.let {
                    BdpLog.errorThrow("ApiMkDirHandler",it)
                    buildNativeException(ThrowableUtil.getStackTrace(it,1,5))
                } ?: buildNativeException("")
            }
            else -> buildPermissionDenied(getApiName(), if (paramParser.dirPath.isNullOrEmpty()) "" else " ${paramParser.dirPath}")
        }
    }

    /**
     * pathKey is appended directly after handlerName, so callers pass it already prefixed with a
     * space, or empty.
     */
    fun buildPermissionDenied(handlerName: String, pathKey: String): ApiResult{
        val message = String.format("permission denied, %s%s", handlerName, pathKey)

        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), message, 21101).build()
    }

    fun buildNativeException(message: String) : ApiResult{
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), String.format("native exception stack: %s",message), 21104).build()
    }

    

    /**
     * mkdir 参数的解析和校验类
     */
    inner class DirParamParser(apiInvokeInfo: ApiInvokeInfo) {

        /**
         * 参数校验错误的结果
         */
        var errorResult : ApiResult? = null

        /**
         * Stays null unless the dirPath param comes back as a String; null sends invoke down the
         * 20000 permission-denied branch.
         */
        var dirPath : String? = null

        /**
         * 是否递归创建目录
         */
        var recursive : Boolean = false

        /**
         * Params are parsed before either getParam call; a recursive value that is not a Boolean
         * leaves the default false.
         */
        init {
            apiInvokeInfo.parseParams()
            apiInvokeInfo.getParam(("dirPath"), String::class.java).let {
                if (it is String) {
                    dirPath = it
                }
            }
            apiInvokeInfo.getParam(("recursive"), Boolean::class.java).let {
                if (it is Boolean) {
                    recursive = it
                }
            }
        }

    }

}
