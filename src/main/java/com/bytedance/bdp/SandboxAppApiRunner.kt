package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds nothing to HostMethodApi.
 */
class SandboxAppApiRunner(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) :
    HostMethodApi(sandboxAppApiRuntime, apiInfoEntity) {

}
