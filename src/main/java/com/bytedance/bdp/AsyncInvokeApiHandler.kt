/*
 * Runs a callback action through the AbstractCallbackApi service with the host's current activity,
 * the parsed action and the user id, then maps each outcome to an API result. Success and cancel
 * are passed straight through. Error messages become error results. Failure messages are matched
 * against three known strings and turned into specific coded results, and any other message
 * becomes a plain failure. The outcome arrives later through the callback object, so handleInvoke
 * itself returns nothing.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class AsyncInvokeApiHandler(
        sandboxAppApiRuntime: SandboxAppApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AsyncApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleInvoke(paramParser: AsyncApiBase.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        runtime().getService(AbstractCallbackApi::class.java).execute(
                com.tt.miniapphost.AppbrandContext.getInst().currentActivity,
                paramParser.action,
                paramParser.userId,
                object : AbstractCallbackApi.ResultCallback {
                    override fun onSuccess() {
                        callbackSuccess()
                    }

                    override fun onFail(msg: String) {
                        // For example, onFail("userId") produces "userId is invalid" with code
                        // 20000, onFail("resultFail") produces code 21100, and onFail("timeout")
                        // reaches the else branch and is passed on unchanged to callbackFail.
                        when (msg) {
                            "resultFail" -> {
                                callbackResult(ApiResult.ApiResultFactory.create(this@AsyncInvokeApiHandler.getApiName(), "result fail", 21100).build())
                                return
                            }
                            "action" -> {
                                callbackResult(ApiResult.ApiResultFactory.create(this@AsyncInvokeApiHandler.getApiName(), "action is invalid", 20000).build())
                                return
                            }
                            "userId" -> {
                                callbackResult(ApiResult.ApiResultFactory.create(this@AsyncInvokeApiHandler.getApiName(), "userId is invalid", 20000).build())
                                return
                            }
                            else -> {
                                this@AsyncInvokeApiHandler.callbackFail(msg)
                            }
                        }
                    }

                    override fun onError(msg: String) {
                        callbackError(msg)
                    }

                    override fun onCancel() {
                        // A cancel is reported with the base class's prebuilt cancel result rather
                        // than as a failure or an error.
                        callbackResult(buildCancelResult())
                    }
                }
        )
    }
}
