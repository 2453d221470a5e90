package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONException

/**
 * Storage queries that back the sandbox storage APIs. The query methods may throw JSONException
 * while building their results.
 */
abstract class AbstractDataApi2(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {

    @Throws(JSONException::class)
    abstract fun queryData(paramLoc: String, paramType: String, dataType: String, needResult: Boolean): Result
    
    @Throws(JSONException::class)
    abstract fun queryAllData(needResult: Boolean): Result
    
    /**
     * spType selects the storage kind. GetStorageDataApi always passes false.
     */
    abstract fun queryStorageInfo(rawKey: String, spType: Boolean): DataPayloadParams
    
    @Throws(JSONException::class)
    abstract fun queryDataList(strict: String, raw: Boolean): Result
    
    abstract fun queryStorageStats(raw: Boolean): KeyListParams
}
