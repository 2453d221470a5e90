/*
 * UI API that answers with an ok result whose JSON holds the mini app's name under appName.
 */
package com.bytedance.bdp

import org.json.JSONObject
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class GetInfoApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity)
  : BaseUiApi(sandboxAppApiRuntime, apiInfoEntity) {
  override fun invoke(invokeInfo: ApiInvokeInfo): ApiResult {
    val appName = sandboxAppApiRuntime.getProvider(MiniAppInfoProvider::class.java).getAppName()
    // If getAppName returns null, JSONObject.put removes the key, so the result then has no
    // appName.
    return buildOkResult(JSONObject().put("appName", appName))
  }
}
