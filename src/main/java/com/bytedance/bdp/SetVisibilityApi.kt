/*
 * Reads the visible flag from an API call, passes it to the JsApiBase service's
 * setPullDownRefresh, and reports success. If parseError holds a result, that result is sent
 * instead and nothing else runs.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

/**
 * 设置是否可见的 API。
 */
abstract class SetVisibilityApi(appContext: AppContext, apiInfo: ApiInfoEntity) : BaseApiHandler(appContext, apiInfo) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val paramParser = ParamParser(apiInvokeInfo)
        paramParser.parseError?.let {
            sendResult(it)
            return
        }
        // The cast assumes every concrete subclass is a SandboxCpApiHandler; any other subclass
        // throws here.
        with(this as SandboxCpApiHandler) {
            // The service is looked up from the handler's API context on every call.
            getApiContext().getService(JsApiBase::class.java).run {
                setPullDownRefresh(paramParser.visible)
            }
            callbackOk()
        }
    }

    /**
     * 参数解析
     */
    inner class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        val visible: Boolean

        var parseError: ApiResult? = null

        init {
            apiInvokeInfo.getParams()
            val value = apiInvokeInfo.getParam("visible", Boolean::class.javaObjectType)
            // A missing or non-Boolean visible param falls back to true.
            visible = if (value is Boolean) {
                value
            } else {
                true
            }
        }
    }
}
