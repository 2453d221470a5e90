/*
 * Answers with the current user's uid and login flag, which it reads from the AppInfoProvider
 * service of the app context.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class SystemInfoApi3(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : UserInfoApiBase(sandboxAppApiRuntime, apiInfoEntity) {
  override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {

    val userInfo = getAppContext().getService(AppInfoProvider::class.java).getUserInfo2()
    callbackOk(
      UserInfoApiBase.UserInfoBuilder.create().setUid(userInfo.uid).setLogin(userInfo.isLogin)
        .build()
    )
  }
}
