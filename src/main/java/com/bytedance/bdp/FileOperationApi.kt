/*
 * Answers file-info style API calls. handleApi reads filePath from the invoke info, asks the app's
 * FileApi about that path and maps the response type to a callback. A success returns size and
 * creation time through CallbackParamBuilder. Two specific types become "no such file" or
 * "operation not permitted" failures, and every other type becomes a permission-denied failure
 * through reportPermissionDenied.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

abstract class FileOperationApi(
        runtime: SandboxAppApiRuntime,
        info: ApiInfoEntity
) : BaseContextApi3(runtime, info){

    /**
     * Final, so every subclass shares this flow; a missing filePath is sent to FileApi as an empty
     * string.
     */
    final override fun handleApi(c: ApiInvokeInfo) {
        val paramParser = ParamParser(c)
        if (paramParser.errorResult != null) {
            this.callbackResult(paramParser.errorResult)
            return
        }
        val fileApi = getAppContext().getService(FileApi::class.java)
        val response: GetFileInfoResult = fileApi.createResponse(GetFileInfoRequest(paramParser.filePath ?: "", PathType.FILE, null))
        // Branches on the response type's ordinal, so the branch numbers depend on the declaration
        // order of that enum.
        when (response.type.ordinal) {
            0 -> {
                // Size and createTime stay 0 when the response has no info list or its first entry
                // is null.
                var size = 0L
                var createTime = 0L
                val fileInfoList = response.fileInfoList
                val info = fileInfoList?.get(0)
                if (info != null) {
                    size = info.size
                    createTime = info.createTime
                }
                this.callbackOk(CallbackParamBuilder.create().setSize(size).setCreateTime(createTime).build())
            }
            4 -> {
                val f = paramParser.filePath
                // The path is appended with a leading space only when present. With API name X and
                // path "a.txt" the message is "no such file or directory, X a.txt"; with no path
                // it is "no such file or directory, X".
                val fm = if (TextUtils.isEmpty(f)) "" else " $f"
                this.callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), "no such file or directory, ${getApiName()}$fm", 21103).build())
            }
            9 -> {
                val f = paramParser.filePath
                val fm = if (TextUtils.isEmpty(f)) "" else " $f"
                this.callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), "operation not permitted, ${getApiName()}$fm", 21102).build())
            }
            else -> reportPermissionDenied(getApiName(), if (TextUtils.isEmpty(paramParser.filePath)) "" else " ${paramParser.filePath}")
        }
    }

    fun reportPermissionDenied(api: String, filePath: String){
        // The api argument and the path are joined with nothing between them, so callers pass the
        // path already prefixed with a space, or "", as handleApi does.
        callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), String.format("permission denied, %s%s", api, filePath), 21101).build())
    }

    inner class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        val errorResult: ApiResult? = null
        val filePath: String?

        init {
            apiInvokeInfo.getJsonParams()
            // A missing or non-string value becomes null through the safe cast.
            filePath = apiInvokeInfo.getParam("filePath", String::class.java) as? String
        }
    }

    class CallbackParamBuilder private constructor() {
        /**
         * Both values are null until their setters run; handleApi always sets both before build.
         */
        private var size: Long? = null
        private var createTime: Long? = null

        fun setSize(b: Long): CallbackParamBuilder {
            size = b
            return this
        }

        fun setCreateTime(b: Long): CallbackParamBuilder {
            createTime = b
            return this
        }

        fun build(): SandboxJsonObject {
            val json = SandboxJsonObject()
            json.put("size", size)
            json.put("createTime", createTime)
            return json
        }

        companion object {
            @JvmStatic
            fun create(): CallbackParamBuilder {
                return CallbackParamBuilder()
            }
        }
    }
}
