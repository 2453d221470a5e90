/*
 * Adds no behavior to HostMethodApi; it only forwards the runtime and API info.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxAppApiRunner(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    HostMethodApi(sandboxAppApiRuntime, apiInfoEntity) {

}
