/*
 * Declares a sandbox handler that takes all behaviour from TaggedDataApi unchanged.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxApiHandlerSync(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity):
    TaggedDataApi(sandboxAppApiRuntime, apiInfoEntity) {
}
