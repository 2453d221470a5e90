/*
 * Gives path-based UI APIs one final invoke that reads the "path" parameter, asks the FileApi
 * service whether that path can be accessed, and turns the result into an ApiResult. A parser
 * error or a missing path returns early, before FileApi is called. Otherwise the ordinal of the
 * access result's type picks success, illegal path, no such file, or permission denied. Subclasses
 * cannot change this flow because invoke is final.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

abstract class FilePathApi(appContext: AppContext, apiInfoEntity: ApiInfoEntity) : BaseUiApi(appContext, apiInfoEntity) {
    public final override fun invoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val pathParamParser = PathParamParser(apiInvokeInfo)
        val errorResult = pathParamParser.errorResult
        if (errorResult != null) {
            return errorResult
        }
        val path = pathParamParser.path
        if (path == null) {
            return buildIllegalPath(apiName, if (!TextUtils.isEmpty(pathParamParser.path)) " " + pathParamParser.path else "")
        }
        val result = context.getService(FileApi::class.java).accessFile(AccessFileRequest(path))
        // branches follow the declaration order of FileTaskType
        return when (result.type.ordinal) {
            0 -> buildSuccess()
            // The detail is a space plus the path, or empty for an empty path; for apiName
            // "access" and path "a/b", the message is "permission denied, access a/b".
            1 -> buildIllegalPath(apiName, if (!TextUtils.isEmpty(path)) " $path" else "")
            // Ordinal 4 gives error code 21102, so path "a/b" yields "no such file or directory,
            // access a/b".
            4 -> ApiResult.Builder.createFail(
                apiName,
                String.format("no such file or directory, %s%s", apiName, if (!TextUtils.isEmpty(path)) " $path" else ""),
                21102
            ).build()
            else -> buildPermissionDenied(apiName, if (!TextUtils.isEmpty(path)) " $path" else "")
        }
    }

    /**
     * The result is tagged with this API's own apiName, while the message uses the apiName
     * argument; the error code is 20000.
     */
    fun buildIllegalPath(apiName: String?, detail: String?): ApiResult {
        val name: String = this.apiName
        val message = String.format("permission denied, %s%s", apiName, detail)
        return ApiResult.Builder.createFail(name, message, 20000).build()
    }

    /**
     * Produces the same message text as buildIllegalPath, but with error code 21101; invoke uses
     * it for every ordinal other than 0, 1 and 4.
     */
    fun buildPermissionDenied(apiName: String?, detail: String?): ApiResult {
        val name: String = this.apiName
        val message = String.format("permission denied, %s%s", apiName, detail)
        return ApiResult.Builder.createFail(name, message, 21101).build()
    }

    inner class PathParamParser(apiInvokeInfo: ApiInvokeInfo) {
        val errorResult: ApiResult? = null

        val path: String?

        init {
            apiInvokeInfo.getParams()
            val pathParam: Any? = apiInvokeInfo.getParam("path", String::class.java)
            // A "path" value that is not a String becomes null, which invoke treats as an illegal
            // path.
            this.path = pathParam as? String
        }
    }
}
