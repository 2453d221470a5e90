/*
 * Synchronous base for the banner API: doInvoke parses the call once and either returns the parse
 * error or hands the parsed values to the subclass. The subclass answers through the build helpers
 * as plain success, success with data, or fail code 21102.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import org.json.JSONObject

/**
 * operateGameBanner: reads the action ("create", "show", "hide", "update", "destroy"), the banner
 * type and id, its style and params, and hands them to operateGameBanner. "action" is required.
 */
abstract class GameBannerApiBase(appContext: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseSyncApiHandler(appContext, apiInfoEntity) {

    abstract fun operateGameBanner(paramParser: GameBannerParamParser, apiInvokeInfo: ApiInvokeInfo): ApiResult

    final override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val paramParser = GameBannerParamParser(apiInvokeInfo)
        // An error is set only when action is absent or mistyped, so operateGameBanner always gets
        // a non-null action.
        return paramParser.error ?: operateGameBanner(paramParser, apiInvokeInfo)
    }

    fun buildSuccess(): ApiResult = buildOkResult()

    /** 21102: no banner has the given id. */
    fun buildNoTargetBannerFound(): ApiResult =
        ApiResult.Builder.createFail(getApiName(), "no target banner found", 21102).build()

    fun buildResult(data: CallbackResult): ApiResult = buildOkResult(data)

    inner class GameBannerParamParser(apiInvokeInfo: ApiInvokeInfo) {
        val action: String?
        val type: String?
        val bannerId: Int?
        val style: JSONObject?
        val params: JSONObject?
        var error: ApiResult? = null
            private set

        init {
            val apiName = apiInvokeInfo.getApiName()
            val actionRaw = apiInvokeInfo.getParam("action", String::class.java)
            action = actionRaw as? String
            // getParam's value is cast with as?, so a value of another type reads as null. A raw
            // null becomes a missing error, and any other value a wrongType error.
            if (action == null) {
                error = if (actionRaw == null) ApiErrorFactory2.missing(apiName, "action")
                else ApiErrorFactory2.wrongType(apiName, "action", "String")
            }
            // The other fields have no error path and stay null when absent or mistyped. bannerId
            // takes any Number and truncates it, so 3.7 becomes 3.
            type = apiInvokeInfo.getParam("type", String::class.java) as? String
            bannerId = (apiInvokeInfo.getParam("bannerId", Integer::class.java) as? Number)?.toInt()
            style = apiInvokeInfo.getParam("style", JSONObject::class.java) as? JSONObject
            params = apiInvokeInfo.getParam("params", JSONObject::class.java) as? JSONObject
        }
    }
}
