/*
 * Sandbox API handler that adds nothing; all its behaviour comes from AbstractCloseStateApi.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

internal class SandboxApiHandler6(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbstractCloseStateApi(sandboxAppApiRuntime, apiInfoEntity)
