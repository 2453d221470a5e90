/*
 * Reports success only after confirming that a UcManager instance exists.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import java.util.Objects

class UcStatusApi(appContext: AppContext, apiInfoEntity: ApiInfoEntity) : ContextApiHandler(appContext, apiInfoEntity) {
    override fun handle(paramParser: ContextApiHandler.CodeCheck, apiInvokeInfo: ApiInvokeInfo) {
        // If getInst() returns null, requireNonNull throws NullPointerException, so callbackOk is
        // never reached.
        Objects.requireNonNull(UcManager.getInst())
        callbackOk()
    }
}
