/*
 * Compresses an image by handing src and quality to MediaFileApi and translating its callback: a
 * success returns the produced temp file path, and failures become API error results.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class CompressImageApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsCompressImageApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun compressImage(paramParser: AbsCompressImageApi.CompressImageParams, apiInvokeInfo: ApiInvokeInfo) {
        val moduleManager_mediaFileApi = getAppContext().getService(MediaFileApi::class.java)

        moduleManager_mediaFileApi.compressImage(paramParser.src, paramParser.quality, object:MediaFileApi.ResultCallback<String>{
            override fun onSuccess(result: String) {
                callbackSuccess(AbsCompressImageApi.CompressImageResultBuilder.create().setTempFilePath(result).build())
            }
            override fun onFailed(errorCode: Int, extraMsg: String) {
                // Error code 1 maps to 21101 with the missing path, 2 to 21103 as a read
                // permission denial and 4 to 21102; any other code, 3 included, gives an unknown
                // error.
                when (errorCode) {
                    1 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("no such file or directory %s", extraMsg), 21101).build())
                    }
                    2 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("permission denied, %s %s", "read", extraMsg), 21103).build())
                    }
                    4 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("decode image fail"), 21102).build())
                    }
                    else -> callbackUnknownError("compressImage")
                }
            }
        })
    }
}
