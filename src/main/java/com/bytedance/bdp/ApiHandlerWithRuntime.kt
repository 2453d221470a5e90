package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds no members; behaviour comes from RuntimeApiHandlerBase.
 */
class ApiHandlerWithRuntime(
    sandboxAppApiRuntime: AppContext,
    apiInfoEntity: ApiInfoEntity
) : RuntimeApiHandlerBase(sandboxAppApiRuntime, apiInfoEntity)
