package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity

/**
 * operateVerifyRequestTask: operates (aborts) a card's verify request task by its id, through the
 * card's request service.
 */
class OperateVerifyRequestTask(apiRuntime: ApiRuntime, apiInfoEntity: ApiInfoEntity) : RequestTaskApi(apiRuntime, apiInfoEntity)
