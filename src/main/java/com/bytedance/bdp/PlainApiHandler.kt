package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * Adds nothing; all behaviour comes from PlainApiBase.
 */
class PlainApiHandler constructor(sandboxAppApiRuntime: SandboxAppApiRuntime,
                                  mApiInfoEntity: ApiInfoEntity) : PlainApiBase(sandboxAppApiRuntime,
    mApiInfoEntity) {
}
