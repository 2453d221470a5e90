/*
 * Adds nothing to FileOperationApi; it only passes the runtime and API info through to it.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxApiA(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
        FileOperationApi(sandboxAppApiRuntime, apiInfoEntity)
