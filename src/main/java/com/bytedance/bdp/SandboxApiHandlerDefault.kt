package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds nothing of its own to BaseApiHandler (the other SandboxApiHandler is the upload task one).
 */
abstract class SandboxApiHandlerDefault(sandboxAppApiRuntime: SandboxAppApiRuntime,
                        apiInfoEntity: ApiInfoEntity) : BaseApiHandler(sandboxAppApiRuntime, apiInfoEntity)
