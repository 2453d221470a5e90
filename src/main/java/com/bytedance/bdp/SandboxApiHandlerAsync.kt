package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Sandbox async handler with all behaviour taken from BaseApiHandler3.
 */
class SandboxApiHandlerAsync(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity):
    BaseApiHandler3(sandboxAppApiRuntime, apiInfoEntity) {
}
