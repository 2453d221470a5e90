/*
 * Hands every API request this interceptor sees to the owning module's BDLynxApiContext.handleApi,
 * passing the ApiRuntime it was built with, and returns that result unchanged.
 */
package com.bytedance.bdp.bdlynxapi

import com.bytedance.bdp.ApiErrorFactory
import com.bytedance.bdp.ApiInterceptor
import com.bytedance.bdp.ApiRuntime
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity

/**
 * api的拦截器，简单的将invoke的实现交给BDLynxApiContext
 */
class ApiInvokeInterceptor(private val owner: BDLynxModule, private val apiRuntime: ApiRuntime): ApiInterceptor {
  override fun resolve(apiInvokeInfo: ApiRequestEntity): ApiErrorFactory? =
      owner.bdLynxApiContext.handleApi(apiRuntime, apiInvokeInfo)
}
