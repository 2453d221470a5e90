/*
 * Asks the ResultProviderApi service's result object for a phone number token. On success, it
 * returns the token's verify token, source and code through callbackOk. Only onSuccess is
 * overridden, and the handler is given this API instance.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class GameEventApi(
  sandboxAppApiRuntime: AppContext,
  apiInfoEntity: ApiInfoEntity
) : AuthCodeApi(
  sandboxAppApiRuntime, apiInfoEntity
) {
  override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
    context.getService(ResultProviderApi::class.java)
        .createResult()
        .getPhoneNumberToken(object : OperateResultHandler3<PhoneNumberService.LocalPhoneNumberToken>(this) {
          override fun onSuccess(data: PhoneNumberService.LocalPhoneNumberToken) {
            callbackOk(
                AuthCodeApi.Builder.create()
                    .setVerifyToken(data.getVerifyToken())
                    .setFrom(data.getFrom())
                    .setCode(data.getCode())
                    .build())
          }
        })
  }
}
