/*
 * API handler with no members of its own; RequestOperationApi supplies all its behaviour.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxApiHandlerAlt(
    sandboxAppApiRuntime: AppContext,
    apiInfoEntity: ApiInfoEntity
) : RequestOperationApi(sandboxAppApiRuntime, apiInfoEntity)
