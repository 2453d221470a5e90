/*
 * Sets the navigation bar title from the parsed title parameter through the app context's
 * JsApiBase service. It then reports the asynchronous outcome: success calls callbackOk, and
 * failure passes only the message to callbackFail, dropping the error code.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ShowModalApi2(sandboxAppApiRuntime: SandboxAppApiRuntime,
                    apiInfoEntity: ApiInfoEntity) : TitleApi (sandboxAppApiRuntime, apiInfoEntity) {

  override fun execute(paramParser: Params, apiInvokeInfo: ApiInvokeInfo) {
    getAppContext().getService(JsApiBase::class.java).setNavigationBarTitle(paramParser.title,
      object : TaskCallback2 {
          override fun onSuccess() {
              callbackOk()
          }

          override fun onFailed(errorCode: Int, errorMsg: String) {
              callbackFail(errorMsg)
          }
      })
  }
}
