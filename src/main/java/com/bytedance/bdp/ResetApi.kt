package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity

class ResetApi(apiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) : ResetApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleInvoke(apiInvokeInfo: ApiRequestEntity) {
        // The cast throws if the service is not a PermissionApi, before any reset happens.
        val permissionManager = apiRuntime.getService(PermissionApiBase::class.java) as PermissionApi
        ResetHelper.reset()
        // Reports success unconditionally after reset returns.
        callbackOk()
    }
}
