/*
 * Calls the popup service's setNavigationBar with false, the parsed index and an empty string,
 * then maps the TaskCallback2 outcome onto this API's success or error callback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class IndexedAudioApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbstractIndexContextApi(sandboxAppApiRuntime, apiInfoEntity) {

  override fun handleRequest(paramParser: AbstractIndexContextApi.IndexParams, apiInvokeInfo: ApiInvokeInfo) {
    getRuntime().getService(AbsPopupApi::class.java).setNavigationBar(
        false,
        paramParser.index,
        "",
        object : TaskCallback2 {
          override fun onSuccess() {
            callbackSuccess()
          }

          // The failure code is dropped, and only extraMsg reaches the caller.
          override fun onFailed(code: Int, extraMsg: String) {
            callbackError(extraMsg)
          }
        })
  }
}
