package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * The rmdir and rmdirSync APIs; all their work is in BaseRmDirApiHandler.
 */
class PlainApiHandler constructor(sandboxAppApiRuntime: SandboxAppApiRuntime,
                                  mApiInfoEntity: ApiInfoEntity) : BaseRmDirApiHandler(sandboxAppApiRuntime,
    mApiInfoEntity) {
}
