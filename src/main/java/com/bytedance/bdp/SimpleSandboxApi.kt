package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * The getFileInfo API; all its work is in FileOperationApi.
 */
class SimpleSandboxApi(sandboxAppApiRuntime: SandboxAppApiRuntime,
                       apiInfoEntity: ApiInfoEntity) : FileOperationApi(sandboxAppApiRuntime, apiInfoEntity) {
}
