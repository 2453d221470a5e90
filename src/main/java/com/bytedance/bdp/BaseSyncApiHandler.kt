/*
 * Base class for synchronous API handlers. handleApiInvoke runs the subclass's doInvoke, and any
 * throwable becomes an error result from buildErrorResult, so every call returns an
 * ApiInvokeResult flagged true. That result carries either doInvoke's ApiResult or the error
 * result. onBeforeInvoke does nothing here. The two makeOkResult overloads give subclasses a
 * success result, built either from an optional CallbackResult or from a SandboxJsonObject.
 */
package com.bytedance.bdp

import android.provider.Settings
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import java.io.IOException
import org.json.JSONException

abstract class BaseSyncApiHandler(
  currentApiRuntime: AppContext,
  apiInfoEntity: ApiInfoEntity
) : ApiErrorFactory2(
  currentApiRuntime, apiInfoEntity
) {
  @Throws(Settings.SettingNotFoundException::class, IOException::class, JSONException::class)
  protected abstract fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult


  override fun onBeforeInvoke(apiInvokeInfo: ApiInvokeInfo) = Unit

  override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
    val result = try {
      doInvoke(apiInvokeInfo)
    } catch (tr: Throwable) {
      // The exception is reported against the app entity only when the context is an ApiContext;
      // otherwise it is only logged before the error result is built.
      if (context is ApiContext) {
        BdpCommonUtils.reportCatchException((context as ApiContext).appEntity, "apiInvokeException", tr)
      }
      BdpLog.errorThrow("AbsSyncApiHandler", "handleApi exception api:", apiName, tr)
      buildErrorResult(tr)
    }
    return ApiInvokeResult(true, result)
  }

  protected fun makeOkResult(data: CallbackResult? = null): ApiResult =
      ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, data)
          .build()

  protected fun makeOkResult(data: SandboxJsonObject): ApiResult = buildOkResult(data)
}
