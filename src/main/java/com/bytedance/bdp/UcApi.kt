/*
 * Answers the call with callbackOk once UcManager.getInst() returns non-null; a null instance
 * throws NullPointerException instead, and the parsed parameters are not read.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import java.util.Objects

internal class UcApi constructor(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : AbstractUcContextApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun invoke(paramParser:AbstractUcContextApi.ParamParser, apiInvokeInfo:ApiInvokeInfo) {
        Objects.requireNonNull(UcManager.getInst())
        callbackOk()
    }
}
