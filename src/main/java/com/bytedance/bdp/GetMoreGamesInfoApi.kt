/*
 * Serves a mini-app request for more-games info, in two stages. On the calling thread it runs a
 * fixed series of checks, and each failed check reports its own error and stops the call: app info
 * must be present, the current app must be the game center, the ticket's source must name the
 * requested appId, and the ticket must be non-empty. Once every check passes, the HTTP request
 * runs on the IO pool. The response is cut down to what the sandbox receives: originInfo is
 * reduced to appId, appName and icon, and targetInfoMap is dropped.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandApplication
import com.tt.miniapphost.util.JsonBuilder
import org.json.JSONException

/**
 * 获取更多小游戏信息的接口
 */
class GetMoreGamesInfoApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AppIdTicketHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun onHandle(paramParser: AppIdTicketHandler.AppIdTicketArgs, apiInvokeInfo: ApiInvokeInfo) {
        // The ticket is written as the literal "***", so its value does not appear in this log
        // line.
        val tag = "_MG_GET.Info"
        val sb = StringBuilder()
        sb.append("getMoreGamesInfo: {appId=")
        sb.append(paramParser.appId)
        sb.append(", ticket=")
        sb.append("***")
        sb.append('}')
        AppBrandLogger.d(tag, sb.toString())

        //获取当前应用的AppInfoEntity
        val appInfo = AppbrandApplication.getInst().appInfo
        if (appInfo == null) {
            callbackFailure(
                ApiResult.Builder.failure(
                    apiName,
                    String.format("cannot get current appInfo"),
                    21301
                ).build()
            )
            return
        }

        // Only the app whose appId equals the session's gameCenterId may call this API, and any
        // other app gets 21302.
        if (!TextUtils.equals(appInfo.appId, AppDataManager.getInstance().session.gameCenterId)) {
            callbackFailure(
                ApiResult.Builder.failure(
                    apiName,
                    String.format("current app is not gameCenter"),
                    21302
                ).build()
            )
            return
        }

        // The target is the game the ticket was made for. TextUtils.equals treats two nulls as
        // equal, so a null target with a null appId passes this check.
        val targetAppId = TicketStore.getSource(paramParser.ticket)?.split("|")?.getOrNull(1)
        // For example, source "x|g1" yields target "g1", so a request for appId "g1" passes, while
        // a source with no "|" yields null and fails unless appId is null too.
        if (!TextUtils.equals(targetAppId, paramParser.appId)) {
            callbackFailure(
                ApiResult.Builder.failure(
                    apiName,
                    String.format("incorrect appId"),
                    21303
                ).build()
            )
            return
        }

        // Emptiness is checked only after the appId match, and this failure goes through
        // sendErrorMessage with no numeric code.
        if (TextUtils.isEmpty(paramParser.ticket)) {
            sendErrorMessage("incorrect ticket")
            return
        }

        ThreadPools.io().execute(Runnable {
            val context = getRuntime().getApplicationContext()
            // This is the game center's own appId, already checked against gameCenterId, and it is
            // used to build the request headers.
            val gameCenterHostId = appInfo.appId

            val appId = paramParser.appId
            val ticket = paramParser.ticket
            AppBrandLogger.d("_MG_C.api", "callGetMoreGamesInfo: $appId,『***』")
            val error = StringBuilder()

            //拼header
            val headers = MoreGameUtils.buildHeaders(context, gameCenterHostId)

            //请求
            val jsonObject = MoreGameUtils.requestMoreGamesInfo(appId, ticket, headers, error)
            if (jsonObject == null) {
                // Whatever requestMoreGamesInfo appended to error becomes the failure message.
                sendErrorMessage(error.toString())
            } else {
                var jsonBuilder: JsonBuilder = JsonBuilder(jsonObject.toString())
                var sandboxJsonObject = jsonBuilder.build()
                if (sandboxJsonObject.has("originInfo")) {
                    val originString = sandboxJsonObject.optString("originInfo")
                    // If parsing yields null, originInfo is replaced by an empty object.
                    val gameCenterRes = MoreGameUtils.parseAppInfo(originString)
                    val originJsonBuilder = JsonBuilder()
                    gameCenterRes?.let {
                        originJsonBuilder.put("appId", it.appId)
                            .put("appName", it.appName)
                            .put("icon", it.icon)
                    }
                    try {
                        sandboxJsonObject.put("originInfo", originJsonBuilder.build())
                    } catch (e: JSONException) {
                        // If this put fails, originInfo keeps its unparsed string value.
                        AppBrandLogger.e("_MG_C.api", "callGetMoreGamesInfo put origin failed", e)
                    }
                }
                if (sandboxJsonObject.has("targetInfoMap")) {
                    // targetInfoMap is removed before the result goes to the sandbox.
                    sandboxJsonObject.remove("targetInfoMap")
                }

                callbackSuccess(sandboxJsonObject)
                AppBrandLogger.d("_MG_C.api", "callGetMoreGamesInfo: resp $sandboxJsonObject")
            }
        })
    }

}
