package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import org.json.JSONObject

class GetExtInfoApi(
  sandboxAppApiRuntime: SandboxAppApiRuntime,
  apiInfoEntity: ApiInfoEntity
) : ExtConfigApi(
  sandboxAppApiRuntime, apiInfoEntity
) {
  override fun handleRequest(
    requestParams: ExtInfoParams, invokeInfo: ApiInvokeInfo
  ): ApiResult {
    val resultBuilder = CallbackParamBuilder.create()
    // A missing app config becomes an empty object, so the result always carries an extConfig.
    var extConfig = sandboxAppApiRuntime.getProvider(MiniAppInfoProvider::class.java).appConfig
    if (extConfig == null) {
      extConfig = JSONObject()
    }
    // The full ext info is added only on request. A null token yields an empty object rather than
    // omitting the field.
    if (requestParams.withFullExtInfo) {
      // The cast throws if the provider is not a ToggleApiImpl.
      val token = (sandboxAppApiRuntime.getProvider(ToggleApi::class.java) as ToggleApiImpl).info.account.token
      val callbackResult =
        if (token != null) CallbackResult(token).toJson() else null
      resultBuilder.setFullExtInfo(callbackResult ?: JSONObject())
    }
    return makeOkResult(resultBuilder.setExtConfig(extConfig).build())
  }
}
