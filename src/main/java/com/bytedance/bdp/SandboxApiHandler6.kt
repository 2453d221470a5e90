package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds no members; behaviour comes entirely from AbstractCloseStateApi.
 */
class SandboxApiHandler6(
    sandboxAppApiRuntime: AppContext,
    apiInfoEntity: ApiInfoEntity
) : AbstractCloseStateApi(sandboxAppApiRuntime, apiInfoEntity)
