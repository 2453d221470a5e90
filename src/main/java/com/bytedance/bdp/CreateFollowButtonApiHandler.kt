/*
 * Creates a follow button by passing the parsed type, image, text and style to the runtime's
 * ErrorEventHost service. It then maps the outcome to a reply: the button id on success, code
 * 21101 with the message for an image error, or a failure with or without a message.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class CreateFollowButtonApiHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ButtonHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleButton(paramParser: ButtonHandler.ButtonParams, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val errorEventHost = apiRuntime.getService(ErrorEventHost::class.java)
        val result: FileInfoResult = errorEventHost.requestOneCard(paramParser.type, paramParser.image, paramParser.text, paramParser.style)
        // Result type by ordinal: 0 created, 1 image error, 2 error with message
        return when (result.type.ordinal) {
            // FollowButtonApiImpl, one ErrorEventHost, returns the manager's integer id as text
            // here.
            0 -> buildOkResult(ButtonHandler.ButtonResultBuilder.create().setButtonId(result.buttonId).build())
            1 -> ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, String.format("%s", result.msg), 21101).build()
            2 -> buildFailResult(result.msg)
            else -> buildFailResult(null)
        }
    }
}
