/*
 * Passes its runtime and API info to RemoveStorageApiHandler and adds no behavior.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity

class SimpleApi(apiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) :
    RemoveStorageApiHandler(apiRuntime, apiInfoEntity)
