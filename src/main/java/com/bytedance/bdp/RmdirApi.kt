package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * rmdir and rmdirSync; everything comes from BaseRmDirApiHandler.
 */
class RmdirApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseRmDirApiHandler(sandboxAppApiRuntime, apiInfoEntity)
