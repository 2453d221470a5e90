package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import org.json.JSONArray

/** getStorageInfo(Sync): the app's storage keys, its used size and its limit, in KB. */
class GetStorageInfoSyncApi(runtime: ApiRuntime, apiInfo: ApiInfoEntity) : StorageInfoApi2(runtime, apiInfo) {
    override fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult {
        val stats = getApiRuntime().getService(AbstractDataApi2::class.java).queryStorageStats(false)
        val keys = JSONArray()
        for (key in stats.keys) {
            keys.put(key)
        }
        // The stats carry the used size as durationMs and the limit as expireMs.
        return makeOkResult(
            StorageInfoApi2.StorageInfoBuilder.create().setCurrentSize(stats.durationMs).setLimitSize(stats.expireMs).setKeys(keys).build()
        )
    }
}
