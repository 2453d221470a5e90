/*
 * Handles game banner requests by dispatching on the parsed action to the GameBannerManager
 * singleton. "create" is accepted only for type "more_game". It builds the banner through
 * BannerResultFactory with a callback that feeds each later state change back into the API runtime
 * as an "onGameBannerStateChange" invocation. Every other action needs a bannerId, and a manager
 * call that returns false or an unknown action gives the no-target-banner result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapp.component.game.GameBannerManager
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject

class GameBannerApi(
    appContext: AppContext,
    apiInfoEntity: ApiInfoEntity
) :
    GameBannerApiBase(appContext, apiInfoEntity) {

    override fun operateGameBanner(
        paramParser: GameBannerApiBase.GameBannerParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiResult {
        AppBrandLogger.i("_MG_banner", "operateGameBanner: " + paramParser.action)
        // A null manager instance fails every action with "render not ready" and code 21101,
        // before the action is even checked.
        val gameBannerManager = GameBannerManager.getInst()
            ?: return ApiResult.Builder.createFail(
                apiName,
                String.format("render not ready"),
                21101
            ).build()
        // "create" is handled before the bannerId check, so creating a banner does not need an id.
        if ("create" == paramParser.action) {
            // Any create type other than "more_game" fails with "unsupported action" and code
            // 21103.
            return if ("more_game" == paramParser.type) createMoreGameBanner(
                apiInvokeInfo,
                gameBannerManager,
                paramParser
            ) else ApiResult.Builder.createFail(
                apiName,
                String.format("unsupported action"),
                21103
            ).build()
        }
        val bannerId = paramParser.bannerId ?: return buildNoTargetBannerFound()
        // A hide, show or destroy branch whose manager call returns false ends its if without
        // returning, so it falls through to the final no-target result, just like an unrecognised
        // action.
        when (paramParser.action) {
            "hide" -> if (gameBannerManager.setBannerVisible(bannerId, false)) {
                return buildSuccess()
            }

            "show" -> if (gameBannerManager.setBannerVisible(bannerId, true)) {
                return buildSuccess()
            }

            "update" -> {
                val id = bannerId
                val style = paramParser.style
                // The listener is bound to this API and to the current invocation, so state
                // changes after the update can be reported for this call.
                val success: Boolean = gameBannerManager.updateBanner(
                    id, style, BannerStateListenerImpl(
                        this@GameBannerApi,
                        apiInvokeInfo
                    )
                )
                AppBrandLogger.i(
                    "_MG_banner",
                    "updateGameBanner: id=" + id + ", res=" + success + ", style=" + style
                )
                return if (success) buildSuccess() else buildNoTargetBannerFound()
            }

            "destroy" -> if (gameBannerManager.destroyBanner(bannerId)) {
                return buildSuccess()
            }
        }
        return buildNoTargetBannerFound()
    }

    private fun createMoreGameBanner(
        apiInvokeInfo: ApiInvokeInfo, gameBannerManager: GameBannerManager,
        paramParser: GameBannerApiBase.GameBannerParamParser
    ): ApiResult {
        // The factory's banner result is wrapped in a CallbackResult, and buildResult turns it
        // into this call's ApiResult.
        return buildResult(
            CallbackResult(
                BannerResultFactory.createBannerResult(
                    apiInvokeInfo.apiRuntime,
                    apiRuntime,
                    gameBannerManager,
                    paramParser.params,
                    paramParser.style,
                    object : BannerStateCallback {
                        override fun onStateChanged(bannerId: Int, state: String, data: JSONObject?) {
                            // Each state change is posted through ThreadUtils instead of being
                            // dispatched on the calling thread.
                            ThreadUtils.post(object : Runnable {
                                override fun run() {
                                    // The event carries the banner id and state, and the data may
                                    // be null.
                                    val event = StateEventBuilder.create()
                                        .setBannerId(bannerId)
                                        .setState(state)
                                        .setData(data)
                                        .build()
                                    // The event is sent through the invoking call's runtime as a
                                    // new "onGameBannerStateChange" invocation, built with this
                                    // API's own runtime.
                                    apiInvokeInfo.apiRuntime.handleApiInvoke(
                                        ApiInvokeInfo.Builder.create(
                                            apiRuntime,
                                            "onGameBannerStateChange",
                                            event
                                        ).build()
                                    )
                                }
                            })
                        }
                    },
                )
            ))
    }
}
