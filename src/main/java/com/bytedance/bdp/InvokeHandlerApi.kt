/*
 * Handles the invoke call by fetching the UcManager instance and then reporting success. The
 * parsed stream parameters and invoke info are not read.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class InvokeHandlerApi(
    apiInfo: SandboxAppApiRuntime,
    apiContextDependency: ApiInfoEntity
) : BaseInvokeApi(apiInfo, apiContextDependency) {

    override fun onInvoke(paramParser: BaseInvokeApi.StreamParams, apiInvokeInfo: ApiInvokeInfo) {
        UcManager.getInst()
        callbackOk()
    }
}
