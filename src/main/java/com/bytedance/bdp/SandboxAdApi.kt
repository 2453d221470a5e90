package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * The writeFile API; all its work is in SandboxApiBase.
 */
internal class SandboxAdApi(appContext: AppContext, apiInfoEntity: ApiInfoEntity) : SandboxApiBase(appContext, apiInfoEntity) {
}
