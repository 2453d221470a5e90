package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds nothing of its own; all behaviour comes from SandboxApiHandlerBase.
 */
class SandboxApiHandler(sandboxAppApiRuntime: SandboxAppApiRuntime,
                        apiInfoEntity: ApiInfoEntity) : SandboxApiHandlerBase(sandboxAppApiRuntime, apiInfoEntity)
