package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity

/**
 * Base of the reset API (a service API answered later).
 */
abstract class ResetApiHandler(runtime: ApiContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler4(runtime, apiInfoEntity)
