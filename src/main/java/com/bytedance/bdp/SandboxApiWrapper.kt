/*
 * Concrete AbstractAppInstalledApi that adds nothing of its own and only passes the sandbox
 * runtime and API info to its base class.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxApiWrapper(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractAppInstalledApi(sandboxAppApiRuntime, apiInfoEntity)
