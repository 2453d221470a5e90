/*
 * Exposes the inherited file operation API for a runtime and API info.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxApiHandler5(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbstractFileOperationApi(sandboxAppApiRuntime, apiInfoEntity)
