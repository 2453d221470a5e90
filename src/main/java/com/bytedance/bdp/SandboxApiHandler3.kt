package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds no behaviour of its own; everything comes from AbsSandboxApiHandler.
 */
class SandboxApiHandler3(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsSandboxApiHandler(sandboxAppApiRuntime, apiInfoEntity)
