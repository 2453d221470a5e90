/*
 * Passes the requested file path to the MediaFileApi service and turns its completion into the
 * call's result. Success answers ok, and each listed failure code is mapped to a fixed error
 * message with a code in the 211xx range.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class ReadFileApi(sandboxAppApiRuntime: SandboxAppApiRuntime,
                  apiInfoEntity: ApiInfoEntity
) : ApiRuntimeBase3(sandboxAppApiRuntime, apiInfoEntity) {

    override fun readFile(paramParser: ApiRuntimeBase3.ParamParser3, invokeInfo: ApiInvokeInfo) {
        val mediaFileApi = getContext().getService<MediaFileApi>(MediaFileApi::class.java)
        mediaFileApi.deleteFile(paramParser.filePath, object : MediaFileApi.CompletionCallback {
            override fun onSuccess() {
                callbackOk()
            }

            override fun onFailed(code: Int, extraMsg: String) {
                // Service code 1 becomes 21101 with the path in the message, 2 becomes 21102
                // naming read access, and 6 becomes 21103 for an unsupported format; for example,
                // code 2 on /tmp/x yields "permission denied, read /tmp/x".
                when (code) {
                    1 -> {
                        callbackData(ApiResult.Builder.Factory
                                .createFail(getApiName(), String.format("no such file or directory %s", paramParser.filePath), 21101)
                                .build()
                        )
                    }
                    2 -> {
                        callbackData(
                            ApiResult.Builder.Factory.createFail(
                                getApiName(),
                                String.format("permission denied, %s %s", "read", paramParser.filePath),
                                21102
                            ).build()
                        )
                    }
                    6 -> {
                        callbackData(
                            ApiResult.Builder.Factory.createFail(
                                getApiName(),
                                String.format("Can't support this format."),
                                21103
                            ).build()
                        )
                    }
                    else -> {
                        // Any code other than 1, 2 or 6 falls back to the generic unknown-error
                        // result.
                        callbackUnknownError("saveImageToAlbum")
                    }
                }
            }
        })
    }
}
