/*
 * Declares no members, so all behavior comes from UploadTaskApiBase with the runtime and info it
 * is given.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxApiHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : UploadTaskApiBase(sandboxAppApiRuntime, apiInfoEntity)
