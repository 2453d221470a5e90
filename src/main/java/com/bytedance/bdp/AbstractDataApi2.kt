/*
 * Defines storage operations that subclasses implement as five abstract query methods. Each public
 * storage call forwards straight to one of them, passing its arguments in order and returning that
 * method's result unchanged.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONException

abstract class AbstractDataApi2(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {

    @Throws(JSONException::class)
    abstract fun queryData(paramLoc: String, paramType: String, dataType: String, needResult: Boolean): Result
    
    @Throws(JSONException::class)
    abstract fun queryAllData(needResult: Boolean): Result
    
    abstract fun queryStorageInfo(rawKey: String, spType: Boolean): DataPayloadParams
    
    @Throws(JSONException::class)
    abstract fun queryDataList(strict: String, raw: Boolean): Result
    
    abstract fun queryStorageStats(raw: Boolean): KeyListParams

    /**
     * The key, data and dataType fill queryData's first three parameters in order, and isInternal
     * becomes needResult.
     */
    fun setStorage(key: String, data: String, dataType: String, isInternal: Boolean): Result = queryData(key, data, dataType, isInternal)

    fun clearStorage(isInternal: Boolean): Result = queryAllData(isInternal)

    fun getStorage(key: String, isInternal: Boolean): DataPayloadParams = queryStorageInfo(key, isInternal)

    /**
     * The key is passed as queryDataList's strict argument, and isInternal is passed as raw.
     */
    fun removeStorage(key: String, isInternal: Boolean): Result = queryDataList(key, isInternal)

    fun getStorageInfo(isInternal: Boolean): KeyListParams = queryStorageStats(isInternal)
}
