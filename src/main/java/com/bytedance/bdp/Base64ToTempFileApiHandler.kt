/*
 * Converts a base64 payload into a temporary file path for a synchronous API call. handleSyncApi
 * passes base64Data to the app's MediaFileApi service and stores what its callback reports in a
 * local result. A success becomes an ok result carrying tempFilePath. Known failure codes become
 * fail results, each with its own message and code. The result is read right after readFile
 * returns, so only a callback delivered during that call counts.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class Base64ToTempFileApiHandler constructor(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    mApiInfoEntity: ApiInfoEntity
) : Base64ParamApiBase(sandboxAppApiRuntime, mApiInfoEntity) {

    override fun handleSyncApi(paramParser: Base64ParamApiBase.Base64Params, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        // Stays null unless one of the callback branches runs before readFile returns; both
        // branches assign it through the closure.
        var apiResult: ApiResult? = null
        val mediaFileService = getAppContext().getService(MediaFileApi::class.java)

        mediaFileService.readFile(
            paramParser.base64Data,
            object : MediaFileApi.ResultCallback<String> {
                override fun onSuccess(filePath: String) {
                    val data =
                        Base64ParamApiBase.FileResultBuilder.create().tempFilePath(filePath).build()
                    apiResult = buildOkResult(data)
                }

                // Maps service failure codes to API failures: 8 gives 21101, 4 gives 21102 and 5
                // gives 21103, each with its own message. Any other code, for example 3, becomes
                // an internal error tagged base64ToTempFilePath.
                override fun onFailed(errorCode: Int, msg: String) {
                    when (errorCode) {
                        8 ->
                            apiResult = ApiResult.ApiResultBuilder.ApiResultFactory
                                .createFail(
                                    getApiName(),
                                    String.format("save temp file fail"),
                                    21101)
                                .build()
                        4 ->
                            apiResult = ApiResult.ApiResultBuilder.ApiResultFactory
                                .createFail(
                                    getApiName(), String.format("decode image fail"),
                                    21102)
                                .build()
                        5 ->
                            apiResult = ApiResult.ApiResultBuilder.ApiResultFactory
                                .createFail(
                                    getApiName(),
                                    String.format("base64 data error"),
                                    21103
                                )
                                .build()
                        else ->
                            apiResult = ApiErrorFactory2.createInternalError(this@Base64ToTempFileApiHandler, "base64ToTempFilePath")
                    }
                }
            })
        // Null here means no callback arrived during readFile; the following return reports that
        // case as the same internal error.
        apiResult?.let {
            return it
        }
        return ApiErrorFactory2.createInternalError(this,"base64ToTempFilePath")
    }
}
