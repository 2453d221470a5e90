/*
 * Answers the call with the network common parameters from NetCommonParamsUtil as info data, or
 * finishes with a fail result when none are returned.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import org.json.JSONObject

class NetCommonParamsApi(
  apiRuntime: ApiContext,
  apiInfoEntity: ApiInfoEntity
) : ApiInfoHandlerBase(apiRuntime, apiInfoEntity) {
  override fun handleInvoke(apiInvokeInfo: ApiRequestEntity) {
    val params: JSONObject?
    params = NetCommonParamsUtil.getNetCommonParams()
    // Only null counts as failure; an empty JSONObject is still returned as data.
    if (params != null)
      callbackData(InfoResultBuilder.create().setInfo(params).build())
    else
      finish(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
          apiName,
          "get net common params fail",
          0
      ).build()
      )
  }
}
