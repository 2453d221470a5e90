package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * A sandbox handler answered later; it adds nothing to BaseApiHandler.
 */
abstract class SandboxApiHandlerAsync(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity):
    BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
}
