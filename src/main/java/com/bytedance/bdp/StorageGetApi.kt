/*
 * Answers a storage read for the parsed key using the StorageBase service. A non-null data value
 * is returned together with the key's value in an OK result. Otherwise the call fails with a
 * message that names the key.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity

class StorageGetApi(apiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) : GetStorageApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: GetStorageApiHandler.ParamParser, apiInvokeInfo: ApiRequestEntity): ApiCallbackData {
        val storageBase: StorageBase = apiRuntime.getService(StorageBase::class.java)
        // The storage reads the value through removeItem and the type through getItem (StorageApi2).
        val data = storageBase.removeItem(paramParser.key)
        val key = paramParser.key
        // getItem is called only after data is found, so a miss makes a single storage call.
        if (data != null) {
            val value = storageBase.getItem(key)
            return buildOkResult(GetStorageApiHandler.CallbackParamBuilder.create().data(data).value(value).build())
        }
        // For example, key "k" gives the message "data not found, key == k", passed with the code
        // argument 0.
        return ApiCallbackData.Builder.createFail(apiName, String.format("data not found, key == %s", key), 0).build()
    }
}
