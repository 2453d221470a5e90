/*
 * Handles a rename request. It reads "oldPath" and "newPath" from the invocation, asks the app's
 * FileApi service to rename, and turns the outcome into an ApiResult. RenameParamParser runs
 * first, and a missing path stops the call before the service is reached. The ordinal of the
 * result type picks the error code, from 21101 to 21105, and ordinal 0 gives the default success
 * result. The two builder methods hold message formats that invoke also uses.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.bdpbase.util.ThrowableUtil

abstract class ApiRenameHandler(context: AppContext, apiInfoEntity: ApiInfoEntity) : BaseUiApi(context, apiInfoEntity) {

    final override fun invoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val parser = RenameParamParser(apiInvokeInfo)

        // A parser error takes priority over every other check.
        parser.error?.let { return it }

        // A missing oldPath gives 20000 and a missing newPath gives 20002. For oldPath "a" and no
        // newPath, the message ends in "a ->" with nothing after the arrow.
        val oldPath = parser.oldPath ?: return ApiResult.ApiResultBuilder.ApiResultFactory.createError(apiName, "permission denied, $apiName ${parser.oldPath ?: ""} ->${if (TextUtils.isEmpty(parser.newPath)) "" else " ${parser.newPath}"}", 20000).build()
        val newPath = parser.newPath ?: return ApiResult.ApiResultBuilder.ApiResultFactory.createError(apiName, "permission denied, $apiName ${parser.oldPath ?: ""} ->${if (TextUtils.isEmpty(parser.newPath)) "" else " ${parser.newPath}"}", 20002).build()

        val fileApi: FileApi = appContext.getService(FileApi::class.java)
        val fileResultModel: BaseResult = fileApi.rename(RenameRequest(oldPath, newPath))

        // branches follow the declaration order of the result type
        return when (fileResultModel.type.ordinal) {
            0 -> defaultOkResult()
            6 -> ApiResult.ApiResultBuilder.ApiResultFactory.createError(apiName, "user dir saved file size limit exceeded", 21104).build()
            11 -> {
                val exception = fileResultModel.error
                if (exception != null) {
                    BdpLog.e("ApiRenameHandler", exception)
                    // The message gets only the stack frames from index 1 up to 5, while BdpLog
                    // receives the whole exception.
                    return buildRenameFail(ThrowableUtil.getStackTrace(exception, 1, 5))
                }
                return buildRenameFail("")
            }
            2 -> buildReadPermissionDenied(apiName, oldPath, if (TextUtils.isEmpty(parser.newPath)) "" else " ${parser.newPath}")
            3 -> ApiResult.ApiResultBuilder.ApiResultFactory.createError(apiName, "permission denied, $apiName $oldPath ->${if (TextUtils.isEmpty(parser.newPath)) "" else " ${parser.newPath}"}", 21102).build()
            4 -> ApiResult.ApiResultBuilder.ApiResultFactory.createError(apiName, "no such file or directory, $apiName $oldPath ->${if (TextUtils.isEmpty(parser.newPath)) "" else " ${parser.newPath}"}", 21103).build()
            else -> buildReadPermissionDenied(apiName,
                oldPath,
                if (TextUtils.isEmpty(parser.newPath)) "" else " ${parser.newPath}")
        }
    }

    /**
     * The api argument appears only in the message text, and the error is filed under this
     * handler's apiName. newPath must come already formatted, either with a leading space or
     * empty.
     */
    fun buildReadPermissionDenied(api: String, oldPath: String, newPath: String): ApiResult {
        return ApiResult.ApiResultBuilder.ApiResultFactory.createError(apiName, "permission denied, $api $oldPath ->$newPath", 21101).build()
    }

    fun buildRenameFail(stack: String): ApiResult {
        return ApiResult.ApiResultBuilder.ApiResultFactory.createError(apiName, "native exception stack: $stack", 21105).build()
    }

    /**
     * Both params are read in the constructor, so oldPath and newPath are fixed once the parser
     * exists. A param that is present but not a String becomes null through the safe cast.
     */
    inner class RenameParamParser(apiInvokeInfo: ApiInvokeInfo) {
        val oldPath: String?
        val newPath: String?
        var error: ApiResult? = null

        init {
            apiInvokeInfo.validate()
            oldPath = apiInvokeInfo.getParam("oldPath", String::class.java) as? String
            newPath = apiInvokeInfo.getParam("newPath", String::class.java) as? String
        }
    }
}
