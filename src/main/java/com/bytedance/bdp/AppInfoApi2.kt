/*
 * Answers an API call with launch parameters. It reads the cold-launch option from the app
 * context's ColdLaunchOptionHolder service and copies its path, query, scene, sub-scene, share
 * ticket, referrer info and group id into an OK result, without using anything from the invocation
 * itself.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class AppInfoApi2(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : AppInfoApiBase2(sandboxAppApiRuntime, apiInfoEntity) {
  override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult = getAppContext().getService(ColdLaunchOptionHolder::class.java).getColdLaunchOption().run {
    buildOkResult(
      AppInfoApiBase2.LaunchParamsBuilder.create().setPath(path).setQuery(query).setScene(scene).setSubScene(subScene)
        .setShareTicket(shareTicket).setRefererInfo(referrerInfo).setGroupId(groupId).build()
    )
  }
}
