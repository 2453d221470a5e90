package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * This class adds nothing to SandboxApiBase; all behaviour is inherited.
 */
internal class SandboxAdApi(appContext: AppContext, apiInfoEntity: ApiInfoEntity) : SandboxApiBase(appContext, apiInfoEntity) {
}
