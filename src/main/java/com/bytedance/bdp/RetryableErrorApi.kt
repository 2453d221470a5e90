/*
 * Handles parsed error-reporting calls. Only cmd 100 is accepted, and its extra must carry a code
 * and a message. The message is then passed to ErrorNotifier, and success is reported from a pool
 * thread once the notifier answers.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONObject

class RetryableErrorApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : ErrorHandlingApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleParsedParams(paramParser: ErrorHandlingApi.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        when (paramParser.cmd) {
            100 -> {
                // A missing code reads as -1, which counts as invalid.
                with(paramParser.extra.optInt("code", -1)) {
                    val errMsg = paramParser.extra.optString("message", "")
                    if (-1 == this || TextUtils.isEmpty(errMsg)) {
                        // The code is checked first, so when both values are missing the invalid
                        // field reported is extra.code.
                        callbackInvalidParam(if (-1 == this) "extra.code" else "extra.message")
                    } else {
                        // The second argument is true only when the code equals -15098.
                        ErrorNotifier.getInstance().notifyError(errMsg, -15098 == this, object : ResultCallback7 {
                            override fun onResult(resultCode: Int, result: JSONObject?) {
                                ThreadUtils2.execute(Releasable { callbackSuccess() }, ThreadPools.getDefault(), true)
                            }
                        })
                    }
                }
            }
            else -> callbackInvalidParam("cmd")
        }
    }
}
