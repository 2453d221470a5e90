/*
 * The final handleApi wraps the raw extraData array in ParamParser before the abstract overload
 * runs, so subclasses never read the parameter themselves; success and fail end the call.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONArray

/**
 * Base of the more-games modal API: reads the "extraData" array of features to show.
 */
abstract class ShowMoreGamesModalApiHandler(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        handleApi(ParamParser(apiInvokeInfo.getParam("extraData", JSONArray::class.java)), apiInvokeInfo)
    }

    abstract fun handleApi(params: ParamParser, apiInvokeInfo: ApiInvokeInfo)

    fun success() = callbackOk()

    fun fail(reason: String?) = callbackFail(reason)

    /**
     * extraData is nullable and passed on as read, so subclasses must allow for its absence.
     */
    class ParamParser(@JvmField val extraData: JSONArray?)
}
