/*
 * Opens a document through the document service using the parsed path, name and type, and turns
 * the service's asynchronous result into the API callback. Success maps directly to a success
 * callback, while failure codes are translated into specific API errors.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class OpenDocumentApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbstractFileApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleRequest(paramParser: AbstractFileApi.FileParam, apiInvokeInfo: ApiInvokeInfo) {
        val documentService = apiContext.getService(DocumentService::class.java)
        val filePath = paramParser.filePath
        val fileName = paramParser.fileName
        val fileType = paramParser.fileType

        documentService.openDocument(filePath, fileName, fileType, object : DocumentService.Callback {
            override fun onFailed(code: Int, extraMsg: String) {
                // Codes 1, 2 and 4 become fixed messages with 21101, 21102 and 21103. Code 3
                // passes the service message through, and any unlisted code is reported as an
                // unknown error.
                when (code) {
                    4 ->
                        finish(
                            ApiCallbackData.Builder.createFail(
                                apiName,
                                String.format("Can't support this format."),
                                21103
                            ).build()
                        )
                    // The message embeds the requested path, e.g. "no such file or directory
                    // /a.pdf".
                    1 ->
                        finish(
                            ApiCallbackData.Builder.createFail(
                                apiName,
                                String.format("no such file or directory %s", paramParser.filePath),
                                21101
                            ).build()
                        )
                    // "read" is always named as the denied operation.
                    2 ->
                        finish(
                            ApiCallbackData.Builder.createFail(
                                apiName,
                                String.format("permission denied, %s %s", "read", paramParser.filePath),
                                21102
                            ).build()
                        )
                    3 -> callbackFail(
                        extraMsg
                    )
                    // Code 6 arrives through onFailed but finishes via resultSuccess, not
                    // callbackSuccess as onSuccess does.
                    6 -> resultSuccess()
                    else -> callbackUnknownError("openDocument")
                }
            }

            override fun onSuccess() {
                callbackSuccess()
            }
        })
    }
}
