/*
 * handleApi is final and validates filePath before anything else. readFile runs only with a String
 * path, and a bad path is answered here through callbackResult.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

/**
 * Base of the save-to-album API: checks the "filePath" of the media file (a string).
 */
abstract class ApiRuntimeBase3(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // The value is fetched as Any so that a missing key can be told apart from a wrong type.
        val filePath = apiInvokeInfo.getParam("filePath", Any::class.java)
        if (filePath !is String) {
            // A missing filePath gives missingParam, while a number such as 5 gives wrongParamType
            // with "String".
            callbackResult(
                if (filePath == null) ApiErrorFactory2.missingParam(getApiName(), "filePath")
                else ApiErrorFactory2.wrongParamType(getApiName(), "filePath", "String")
            )
            // Returning here means readFile never sees an invalid path.
            return
        }
        readFile(ParamParser3(filePath), apiInvokeInfo)
    }

    abstract fun readFile(paramParser: ParamParser3, invokeInfo: ApiInvokeInfo)

    fun callbackData(result: ApiResult) = callbackResult(result)

    class ParamParser3(@JvmField val filePath: String)
}
