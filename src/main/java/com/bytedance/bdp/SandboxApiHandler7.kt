/*
 * Declares a download API handler whose behavior comes entirely from AbstractDownloadApi.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxApiHandler7(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractDownloadApi(sandboxAppApiRuntime, apiInfoEntity)
