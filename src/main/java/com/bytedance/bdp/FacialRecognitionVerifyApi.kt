/*
 * Runs a facial verification request for a sandboxed app. The name and id card number are checked
 * locally before any service call, and the actual verification is done asynchronously by
 * RemoteApiHandler. Each onResult call from the handler leads to exactly one reply method, chosen
 * by the host's errCode. The API's caller therefore sees a success, a failure with a mapped code
 * and message, an invalid-params reply or an unknown error.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

/**
 * Checks name and id card number, asks the facial verify service (RemoteApiHandler) to verify them, then
 * turns the host's result code into an API result.
 */
class FacialRecognitionVerifyApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : BaseCpApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleAction(paramParser: BaseCpApi.ParsedParams, apiInvokeInfo: ApiInvokeInfo) {
        val name = paramParser.name
        val idCardNumber = paramParser.idCardNumber

        // TextUtils.isEmpty treats null and "" alike, so either missing field ends the call here
        // without contacting the service.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCardNumber)) {
            // name or idCardNumber is empty
            replyInvalidParams(BaseCpApi.VerifyResultBuilder.create().setErrCode(2001).build())
            return
        }
        // The service is looked up from the runtime on every invocation rather than held in a
        // field.
        val facialRecognitionManager: RemoteApiHandler = getRuntime().getService(RemoteApiHandler::class.java)
        facialRecognitionManager.fetchData(name, idCardNumber, object : RemoteApiHandler.Callback {
            override fun onResult(errCode: Int, msg: String) {
                // Built once before the switch so that every listed branch carries the host's code
                // and message; the else branch does not use it.
                val callbackResult: CallbackResult = BaseCpApi.VerifyResultBuilder.create().setErrCode(errCode).setVerifyResult(msg).build()
                // maps the host's result code to the API result
                when (errCode) {
                    // Code 0 is the only success path.
                    0 -> {
                        callbackOk(callbackResult)
                    }
                    1001 -> {
                        // String.format with no arguments leaves these fixed messages unchanged,
                        // since none contains a percent sign.
                        val format = java.lang.String.format("no permission")
                        // Example: host code 1001 becomes API code 10101 with the message "no
                        // permission"; the other listed branches follow the same pattern with
                        // their own codes.
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 10101).setCallbackResult(callbackResult).build())
                    }
                    1100 -> {
                        val format = java.lang.String.format("run out of credit")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 21101).setCallbackResult(callbackResult).build())
                    }
                    1200 -> {
                        val format = java.lang.String.format("service error")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 21102).setCallbackResult(callbackResult).build())
                    }
                    // A host result of 2001 takes the same invalid-params path as the local
                    // empty-input check, which also uses 2001.
                    2001 -> {
                        replyInvalidParams(callbackResult)
                    }
                    2100 -> {
                        val format = java.lang.String.format("network error")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 21103).setCallbackResult(callbackResult).build())
                    }
                    2200 -> {
                        val format = java.lang.String.format("user deny")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 10200).setCallbackResult(callbackResult).build())
                    }
                    2201 -> {
                        val format = java.lang.String.format("user denied camera permission")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 10208).setCallbackResult(callbackResult).build())
                    }
                    2203 -> {
                        val format = java.lang.String.format("user cancel login")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 21104).setCallbackResult(callbackResult).build())
                    }
                    3001 -> {
                        val format = java.lang.String.format("user action error")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 21105).setCallbackResult(callbackResult).build())
                    }
                    3100 -> {
                        val format = java.lang.String.format("user name or id card error")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 21106).setCallbackResult(callbackResult).build())
                    }
                    3200 -> {
                        // Code 3200 gets the generic failure result, with no specific code or
                        // message.
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFailed(getApiName()).setCallbackResult(callbackResult).build())
                    }
                    3999 -> {
                        val format = java.lang.String.format("facial recognition failed")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 21107).setCallbackResult(callbackResult).build())
                    }
                    4001 -> {
                        val format = java.lang.String.format("feature is not supported in app")
                        replyResult(ApiResult.ApiResultBuilder.ApiResultFactory.createWithCode(getApiName(), format, 10301).setCallbackResult(callbackResult).build())
                    }
                    else -> {
                        // Any unlisted code, for example 5000, reports an unknown error under this
                        // fixed API name, and the host's message is dropped.
                        callbackUnknownError("startFacialRecognitionVerify")
                    }
                }

            }

        })
    }
}
