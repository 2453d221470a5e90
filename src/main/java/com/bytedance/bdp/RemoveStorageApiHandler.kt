/*
 * Validates the "key" parameter of a storage request, then asks the context's StorageBase service
 * about that key. The inner parser records problems in errorResult instead of throwing: a missing
 * key, a key that is not a String, or an empty key. invokeApi returns that error before touching
 * the storage service.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import org.json.JSONException

abstract class RemoveStorageApiHandler(context: ApiContext, apiInfoEntity: ApiInfoEntity) : BaseApiHandler2(context, apiInfoEntity) {

    inner class KeyParamParser @Throws(JSONException::class) constructor(apiRequestEntity: ApiRequestEntity) {
        val key: String?
        internal var errorResult: ApiResult? = null

        init {
            val appInfo = apiRequestEntity.getApiName()

            key = apiRequestEntity.getParam("key", String::class.java).let {
                if (it is String) it else {
                    errorResult = if (it == null)
                        ApiErrorFactory.paramMissing(appInfo, "key")
                    else
                        ApiErrorFactory.paramTypeMismatch(appInfo, "key", "String")
                    null
                }
            }

            // An empty string passes the type check but is rejected here. A missing key leaves key
            // null, so this comparison is false and the paramMissing error stays.
            if (key == "") {
                errorResult = ApiErrorFactory.paramInvalid(appInfo, "key")
            }
        }
    }
    @Throws(JSONException::class)
    final override fun invokeApi(apiRequestEntity: ApiRequestEntity): ApiResult {

        val parser = KeyParamParser(apiRequestEntity)
        // The early return ensures that key is non-null when it is asserted below.
        parser.errorResult?.let {
            return it
        }

        val storageManager = apiContext().getService(StorageBase::class.java)
        if (storageManager.containsKey(parser.key!!)) {
            return buildSuccessResult()
        }
        return ApiResult.ApiResultFactory.create(getApiName(), "remove storage fail, key == ${parser.key}", 0).build()
    }


}
