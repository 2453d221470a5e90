/*
 * Declares an internal sandbox handler that adds nothing to BaseBasicApiHandler.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

internal class SandboxApiHandlerBasic(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : BaseBasicApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
}
