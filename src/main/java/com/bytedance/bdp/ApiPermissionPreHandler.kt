/*
 * Pre-checks an API call against the scopes already granted, and stops it when the API's
 * permission info is valid but the permission service lacks the API's scope. A null return lets
 * the call go on.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult

/**
 * api权限预处理
 */
class ApiPermissionPreHandler(
    sandboxAppApiRuntime: ApiRuntime
) : ApiPreHandler(sandboxAppApiRuntime) {

    val handlerName = "ApiPermissionPreHandler"

    /**
     * 权限管理器
     */
    private val permissionService: PermissionRequestBase by lazy {
        // The service is looked up on first use of permissionService, so this debug line is logged
        // at most once per instance.
        BdpLog.debug(handlerName, "init mPermissionService")
        apiRuntime.getService(PermissionRequestBase::class.java)
    }

    override fun checkApiAllowed(apiInvokeInfo: ApiRequestEntity, apiHandler: ApiErrorFactory): OptionalCallbackResult? {
        val apiName = apiHandler.apiInfoEntity
        // A BaseApiHandler4 reports the denial through its own callback, and the shared enabled
        // result is returned. Any other handler gets its permission-denied result wrapped for the
        // caller to return.
        return if (apiName.permissionInfo.isValid && !permissionService.hasScope(apiName.api)) {
            if (apiHandler is BaseApiHandler4) {
                apiHandler.callbackPermissionDenied()
                OptionalCallbackResult.enabled
            } else {
                OptionalCallbackResult(true, apiHandler.createPermissionDeniedResult())
            }
        } else {
            null
        }
    }
}
