package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds no behaviour of its own to BaseApiHandler.
 */
abstract class SandboxApiHandler3(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity)
    : BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity)
