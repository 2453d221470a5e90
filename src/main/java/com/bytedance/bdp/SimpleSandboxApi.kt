package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds nothing to BaseSimpleApi; all behaviour comes from that base class.
 */
class SimpleSandboxApi(sandboxAppApiRuntime: AppContext,
                       apiInfoEntity: ApiInfoEntity) : BaseSimpleApi(sandboxAppApiRuntime, apiInfoEntity) {
}
