/*
 * Declares a concrete handler that adds nothing to AbstractShowToastApi.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity

class DefaultApiHandler(sandboxAppApiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) : AbstractShowToastApi(sandboxAppApiRuntime, apiInfoEntity)
