/*
 * Reads the storage service once per call and answers the current size, the limit size and the
 * keys, synchronously.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import kotlin.math.ceil

/** getStorageInfo(Sync): the app's storage keys, its used size and its limit, in KB. */
class GetStorageInfoSyncApi(runtime: ApiRuntime, apiInfo: ApiInfoEntity) : StorageInfoApi2(runtime, apiInfo) {
    override fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult {
        // Rounding up makes any partial kilobyte count: 1,025 bytes gives ceil(1.0009...) = 2 KB,
        // while 0 bytes gives 0.
        val storage = getApiRuntime().getService(StorageBase::class.java)
        // StorageBase (StorageApi2) gives the used size as getLimit and the limit as getSize, in
        // bytes; they are answered in KB, rounded up.
        return makeOkResult(
            StorageInfoApi2.StorageInfoBuilder.create().setCurrentSize(ceil(storage.getLimit() / 1024.0).toLong())
                .setLimitSize(ceil(storage.getSize() / 1024.0).toLong()).setKeys(storage.getKeys()).build()
        )
    }
}
