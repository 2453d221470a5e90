/*
 * Answers each order request at once with a success result carrying code 9; the parsed parameters
 * and invoke info are not read.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class UcInfoApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbstractOrderApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun doOrder(
        paramParser: AbstractOrderApi.OrderParams,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val ucManager = UcManager.getInst()
        respondSuccess(AbstractOrderApi.OrderResultBuilder.create().setCode(9).build())
    }

}
