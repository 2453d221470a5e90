/*
 * Synchronously switches a feature on or off through the runtime's ToggleApi and returns an OK
 * result. doInvoke parses isClosed with ParamParser and returns its errorEntity if one is set.
 * Otherwise it enables the feature exactly when isClosed is false.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

/**
 * 操作特性开启/关闭状态的通用接口
 */
internal abstract class AbstractCloseStateApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    final override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val paramParser = ParamParser(apiInvokeInfo)
        if (paramParser.errorEntity != null) {
            return paramParser.errorEntity!!
        }

        // Only a SandboxApiHandler6 may extend this class; any other subclass fails with a
        // ClassCastException here.
        val api = this as SandboxApiHandler6
        val toggleApi: ToggleApi =
            api.getApiRuntime().getService(ToggleApi::class.java)
        toggleApi.setEnabled(!paramParser.isClosed)

        return api.buildOkResult()
    }

    inner class ParamParser(apiInvokeInfo: ApiInvokeInfo) {
        var errorEntity: ApiResult? = null
        val isClosed: Boolean

        init {
            apiInvokeInfo.getApiName()
            val isClosed = apiInvokeInfo.getParam(
                "isClosed", java.lang.Boolean::class.java
            )
            // A missing or non-Boolean isClosed counts as false, so such a call enables the
            // feature.
            this.isClosed = isClosed as? Boolean ?: false
        }
    }
}
