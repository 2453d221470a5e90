/*
 * Declares a sandbox API with all of its behaviour taken from BaseSandboxApi.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseSandboxApi(runtime, apiInfoEntity)
