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
   * failure the message is passed to callbackFail.
   */
  override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
    context.getService(AbstractContextHandler::class.java)
        .handle(object : ApiCallback5 {
          override fun onResult(extraMsg: String) {
            callbackFail(extraMsg)
          }

          override fun onResult(result: JSONObject) {
            callbackOk(AbstractSettingApi.AuthSettingBuilder.create()
                .setAuthSetting(result)
                .build())
          }
        })
  }
}
