/*
 * Stores one key-value string for a sandboxed app. The inner parser checks the request's key, data
 * and optional dataType, and invokeApi hands valid values to StorageBase.setItem. Errors are
 * collected as an ApiResult in the parser rather than thrown, and invokeApi returns that result
 * before touching storage.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import org.json.JSONException

open class SetStorageApi(
    apiRuntime: ApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseProtocolApi(
    apiRuntime,
    apiInfoEntity
) {

    /**
     * When several checks fail, the last one wins: with key and data both missing, errorResult
     * reports the missing "data".
     */
    inner class ParamParser @Throws(JSONException::class) constructor(apiRequestEntity: ApiRequestEntity) {

        val key: String?
        val data: String?
        val dataType: String?
        var errorResult: ApiResult? = null

        init {
            val apiName = apiRequestEntity.apiName
            var param = apiRequestEntity.getParam("key", String::class.java)
            if (param is String) {
                key = param
            } else {
                errorResult = if (param == null) {
                    ApiErrorFactory.missingParam(
                        apiName,
                        "key"
                    )
                } else {
                    ApiErrorFactory.invalidParamType(
                        apiName,
                        "key",
                        "String"
                    )
                }
                key = null
            }
            // An empty key counts as present but is rejected: key keeps the value "" while
            // errorResult is set, so invokeApi never stores it.
            if (key != null && key == "") {
                errorResult = ApiErrorFactory.emptyParam(
                    apiName,
                    "key"
                )
            }

            param = apiRequestEntity.getParam("data", String::class.java)
            if (param is String) {
                data = param
            } else {
                errorResult = if (param == null) {
                    ApiErrorFactory.missingParam(
                        apiName,
                        "data"
                    )
                } else {
                    ApiErrorFactory.invalidParamType(
                        apiName,
                        "data",
                        "String"
                    )
                }
                data = null
            }
            // dataType is optional; a missing or non-string value quietly becomes null with no
            // error.
            dataType = apiRequestEntity.getParam("dataType", String::class.java) as? String
        }
    }

    @Throws(JSONException::class)
    final override fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult {
        val paramParser = ParamParser(apiInvokeInfo)

        val errorResult = paramParser.errorResult
        if (errorResult != null) {
            return errorResult
        }

        val storageModule = getRuntime().getService(StorageBase::class.java)
        // The !! assertions rely on errorResult being null, which the parser only leaves when key
        // is a non-empty string and data is a string. A false from setItem yields the set-storage
        // failure naming the key, with code 0.
        return if (storageModule.setItem(paramParser.key!!, paramParser.data!!, paramParser.dataType)) {
            buildSuccessResult()
        } else {
            ApiResult.ApiResultBuilder.ApiResultFactory.buildSetStorageFail(
                apiName,
                String.format("set storage fail, key == %s", paramParser.key),
                0
            ).build()
        }
    }
}
