package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * mkdir and mkdirSync; adds no members, behaviour comes from BaseMkDirApi.
 */
class ApiHandlerWithRuntime(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseMkDirApi(sandboxAppApiRuntime, apiInfoEntity)
