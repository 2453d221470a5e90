/*
 * Saves a temp file through FileApi.openStream. The result's status ordinal becomes either an ok
 * result carrying savedFilePath or a specific error.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultFactory

class SaveFileApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : FileApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun execute(params: RequestParams, invokeInfo: ApiInvokeInfo): ApiResult {
        // Only null is rejected here, so an empty tempFilePath still goes on to openStream.
        if (params.tempFilePath == null) {
            return ApiErrorFactory2.invalidValue(apiName, "tempFilePath")
        } else {
            val tempFilePath = params.tempFilePath
            // A null filePath is sent as an empty string.
            var result = sandboxAppApiRuntime.getProvider(FileApi::class.java).openStream(
                SaveFileRequest(params.filePath ?: "", tempFilePath!!))
            // the save result status is matched by its ordinal
            when (result.type.ordinal) {
                // Ordinal 0 is the only ok outcome, and it returns the saved path as
                // savedFilePath.
                0 -> {
                    val saveFilePath = result.getSavedFilePath()
                    val savedFileResult = CallbackResult().put("savedFilePath", saveFilePath)
                    return makeOkResult(savedFileResult)
                }
                1 -> {
                    return ApiErrorFactory2.invalidValue(apiName, "tempFilePath")
                }
                2 -> {
                    return permissionDenied(apiName,
                        if (TextUtils.isEmpty(tempFilePath)) "" else " $tempFilePath")
                }
                // This permission error names the target filePath, unlike ordinal 2, which names
                // tempFilePath. It uses code 21102.
                3 -> {
                    return ApiResultFactory.create(apiName,
                        String.format("permission denied, %s%s", apiName,
                            if (TextUtils.isEmpty(params.filePath)) "" else " ${params.filePath}"),
                        21102).build()
                }
                // The detail gets a leading space, so a tempFilePath of a.txt gives " a.txt". The
                // detail is empty when the path is empty.
                4 -> {
                    return noSuchFile(apiName,
                        if (TextUtils.isEmpty(tempFilePath)) "" else " $tempFilePath")
                }
                5 -> {
                    // The path reported by the result is preferred, with the requested filePath as
                    // the fallback.
                    val missingPath = result.getTempFilePath() ?: params.filePath
                    return noSuchFile(apiName,
                        if (TextUtils.isEmpty(missingPath)) "" else " $missingPath")
                }
                6 -> {
                    return ApiResultFactory.create(apiName,
                        String.format("user dir saved file size limit exceeded"),
                        21104).build()
                }
                11 -> {
                    return ApiResultFactory.create(apiName,
                        String.format("copy file fail"),
                        21105).build()
                }
                else -> {
                    // Ordinals 7 to 10, and any above 11, land here and reuse the tempFilePath
                    // permission error.
                    return permissionDenied(apiName,
                        if (TextUtils.isEmpty(tempFilePath)) "" else " $tempFilePath")
                }
            }
        }
    }
}
