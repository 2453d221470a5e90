/*
 * Answers the ext-config request with the mini app's config from MiniAppInfoProvider and, when
 * requested, with the running app's extra JSON. ExtConfigResultBuilder packs both into an ok
 * result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapphost.AppbrandApplication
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
    val resultBuilder = ExtConfigApi.ExtConfigResultBuilder.create()
    var extConfig = sandboxAppApiRuntime.getProvider(MiniAppInfoProvider::class.java).getAppConfig()
    // A missing config becomes an empty object, so the result always carries a non-null extConfig.
    if (extConfig == null) {
      extConfig = JSONObject()
    }
    if (requestParams.withFullExtInfo) {
      // The full ext info is the running app's extra JSON.
      val extra = AppbrandApplication.getInst().appInfo?.extra
      // A null or empty extra, including the case where appInfo is null, yields an empty
      // fullExtInfo object. Otherwise extra is parsed and wrapped in CallbackResult.
      val callbackResult =
        if (!extra.isNullOrEmpty()) CallbackResult(JSONObject(extra)).toJson() else null
      resultBuilder.setFullExtInfo(callbackResult ?: JSONObject())
    }
    return makeOkResult(resultBuilder.setExtConfig(extConfig).build())
  }
}
