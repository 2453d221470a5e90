package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONObject

class EventListenerApi(
  sandboxAppApiRuntime: AppContext,
  apiInfoEntity: ApiInfoEntity
) : AbstractSettingApi(
  sandboxAppApiRuntime, apiInfoEntity
) {
  /**
   * Asks the context handler for the settings result; on success it is returned as authSetting, on
   * failure the message is passed to callbackFailed.
   */
  override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
    context.getService(AbstractContextHandler::class.java)
        .handle(object : ApiCallback5 {
          override fun onFailed(extraMsg: String) {
            callbackFailed(extraMsg)
          }

          override fun onSuccess(result: JSONObject) {
            makeOkResult(AbstractSettingApi.SettingBuilder.create()
                .setAuthSetting(result)
                .build())
          }
        })
  }
}
