/*
 * An internal subclass of SandboxApiBase that only forwards its runtime and API info.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

internal class SandboxApiE(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    SandboxApiBase(sandboxAppApiRuntime, apiInfoEntity)
