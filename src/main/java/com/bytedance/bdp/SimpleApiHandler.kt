/*
 * Exposes SetStorageApi's behavior under another name, adding nothing.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity

class SimpleApiHandler(apiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) : SetStorageApi(apiRuntime, apiInfoEntity) {

}
