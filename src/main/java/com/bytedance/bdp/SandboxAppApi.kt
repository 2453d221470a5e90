/*
 * Exposes AppRouteApiHandler under this class name, passing the runtime and API info through
 * unchanged.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxAppApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AppRouteApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
}
