/*
 * Declares a sandbox handler inheriting all behaviour from AdTrackUrlsApiHandler unchanged.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxApiHandlerCached(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity):
        AdTrackUrlsApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
}
