package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds nothing to BaseApiHandler; it only binds it to a SandboxAppApiRuntime.
 */
class SandboxApiRuntimeHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity)
