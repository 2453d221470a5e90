/*
 * Handles the reset API call: it tells the registry's LoadingDialogProvider to dismiss every
 * dialog, then reports success.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.g3.registry.PluginManager

class ResetApi(apiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) : ResetApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleInvoke(apiInvokeInfo: ApiRequestEntity) {
        val permissionManager = apiRuntime.getService(PermissionApiBase::class.java) as PermissionApi
        // hideToast and hideLoading both end every toast or loading the UI service shows.
        PluginManager.getInstance().getService(LoadingDialogProvider::class.java).dismissAll()
        // Runs only after dismissAll returns; if that call throws, no callback is sent.
        callbackOk()
    }
}
