package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class GetInfoApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity)
  : SimpleApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
  /**
   * Returns only the app name from the mini-app info provider, passed as is, including null.
   */
  override fun handle(invokeInfo: ApiInvokeInfo): ApiResult {
    val appName = sandboxAppApiRuntime.getProvider(MiniAppInfoProvider::class.java).appName
    return makeOkResult(ResultBuilder.create().setAppName(appName).build())
  }
}
