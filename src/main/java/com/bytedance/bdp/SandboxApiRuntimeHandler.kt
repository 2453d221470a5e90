package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * The rename API (rename and renameSync): all its work is in ApiRenameHandler.
 */
class SandboxApiRuntimeHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ApiRenameHandler(sandboxAppApiRuntime, apiInfoEntity)
