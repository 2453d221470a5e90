/*
 * Runs an API synchronously: handleApi calls the subclass's invokeApi and wraps the ApiResult it
 * returns in an OptionalCallbackResult. If invokeApi throws, an error result built from the
 * Throwable is wrapped instead. Subclasses build success results with makeOkResult.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult
import org.json.JSONException

abstract class AbsSyncApiHandler(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity)
    : ApiErrorFactory(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiRequestEntity): OptionalCallbackResult {
        val result = try {
            invokeApi(apiInvokeInfo)
        } catch (e : Throwable) {
            BdpLog.e("AbsSyncApiHandler", "handleApi 异常 api:", apiName(), e)
            toErrorResult(e)
        }
        return OptionalCallbackResult(true, result)
    }

    @Throws(JSONException::class)
    protected abstract fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult

    override fun onBeforeInvoke(apiInvokeInfo: ApiRequestEntity) {
        // Do nothing
    }

    /**
     * data defaults to null, which gives a success result with no payload.
     */
    protected fun makeOkResult(data: SandboxJsonObject? = null): ApiResult =
        ApiResult.ApiResultBuilder.ApiResultFactory.createOkWithData(apiName(), data).build()
}
