/*
 * Answers a file stat API call by asking the runtime's FileApi to stat the parsed path and turning
 * the result type into an ApiResult. A null path stops early with code 20000, and a missing file
 * fails with 21102. Success wraps the stat JSON as callback data, and FAIL becomes a stats
 * failure. Read denial and any other type both give the read-permission-denied result.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.bdpbase.util.ThrowableUtil
import org.json.JSONObject

class FileStatApiHandler(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseStatApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: BaseStatApiHandler.Param, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val path = paramParser.path
        if (path == null) {
            // Path is null here, so isEmpty is true and the message ends right after the API name,
            // as in "permission denied, " followed by apiName.
            val errMsg = String.format("permission denied, %s%s", apiName, if (TextUtils.isEmpty(path)) "" else " $path")
            return ApiResult.Builder.createFail(apiName, errMsg, 20000).build()
        }

        val fileApi: FileApi = runtime.getModule(FileApi::class.java)
        val result: StatFileResult = fileApi.stat(StatFileRequest(path))
        val msgSuffix = if (TextUtils.isEmpty(path)) "" else " $path"

        return when (result.type) {
            // 文件不存在。
            FileTaskType.NO_SUCH_FILE -> {
                ApiResult.Builder.createFail(apiName,
                    String.format("no such file or directory, %s%s", apiName, msgSuffix), 21102
                ).build()
            }
            // 文件无读取权限。
            FileTaskType.READ_PERMISSION_DENIED -> {
                buildReadPermissionDenied(apiName, msgSuffix)
            }
            // 获取文件信息成功， 返回文件信息。
            FileTaskType.SUCCESS -> {
                // A null stat still yields a success, carrying an empty JSON object.
                val statJson = result.stat ?: JSONObject()
                val data = CallbackParamBuilder.create()
                    .stat(statJson).build()
                makeOkResult(data)
            }
            // 文件stat 失败。
            FileTaskType.FAIL -> {
                val error = result.error
                if (error != null) {
                    BdpLog.errorThrow("ApiStatHandler", result.error)
                    val detailErrMsg = ThrowableUtil.getStackTrace(error, 1, 5)
                    val apiResult = buildStatsFail(detailErrMsg)
                    // buildStatsFail can return null; then control falls to the empty-detail call
                    // below, as it does when no error is set.
                    if (apiResult != null) {
                        return apiResult
                    }
                }
                buildStatsFail("")
            }

            else -> {
                buildReadPermissionDenied(apiName, msgSuffix)
            }
        }
    }
}
