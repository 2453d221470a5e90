/*
 * Opens an image preview by handing the non-empty URLs, the current URL and the raw call
 * parameters to the MediaFileApi service, then maps the service's completion onto the call's
 * result.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import java.util.ArrayList

/**
 * 实现 previewImage 接口
 *
 */
class PreviewImageApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseFileListHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleRequest(
        param: BaseFileListHandler.FileListRequest,
        invokeInfo: ApiInvokeInfo
    ) {
        // Blank entries are dropped; for ["a.png", "", "b.png"] the list passed on is [a.png,
        // b.png].
        val temp = ArrayList<String>(param.urlArray.length())
        for (i in 0 until param.urlArray.length()) {
            val url = param.urlArray.optString(i)
            if (!TextUtils.isEmpty(url)) {
                temp.add(url)
            }
        }
        // If every entry is blank, the call reports no valid files and the service is never
        // called.
        if (temp.isEmpty()) {
            reportNoValidFiles()
            return
        }

        val mediaFileApi = getContext().getService<MediaFileApi>(MediaFileApi::class.java)

        mediaFileApi.exportMedia(
            invokeInfo.getParams().toString(),
            temp, null,
            param.currentUrl, object : MediaFileApi.CompletionCallback {
                override fun onSuccess() {
                    callbackOk()
                }

                override fun onFailed(code: Int, extraMsg: String) {
                    // Code 3 returns the service's own message, code 5 is treated the same as an
                    // empty list, and any other code becomes an unknown error.
                    when (code) {
                        3 -> {
                            callbackFail(extraMsg)
                        }
                        5 -> {
                            reportNoValidFiles()
                        }
                        else -> {
                            callbackUnknownError("previewImage")
                        }
                    }
                }
            })
    }
}
