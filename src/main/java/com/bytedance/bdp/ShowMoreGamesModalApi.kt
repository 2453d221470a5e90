/*
 * Logs the call's input and then, on the UI thread, asks MoreGameManager to open its games
 * entrance for its current game activity with the parsed extraData. The reply comes from a second
 * posted task: an empty or null result string means success, and any other string is the failure
 * message. Each attempt that reaches the manager also sends an mp_component_click event with the
 * outcome and message.
 */
package com.bytedance.bdp

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.game.more.MoreGameManager
import com.tt.miniapphost.AppBrandLogger

class ShowMoreGamesModalApi(contextService: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ShowMoreGamesModalApiHandler(contextService, apiInfoEntity) {

    override fun handleApi(params: ShowMoreGamesModalApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        AppBrandLogger.info(LOG_TAG, "input: " + apiInvokeInfo.getJsonParams())

        ThreadUtils.runOnUiThread(object : Runnable {
            override fun run() {
                val gManager = MoreGameManager.inst()
                val activity = gManager.getGameActivity()
                // A null activity or one that is not a FragmentActivity fails here, and no click
                // event is sent.
                if (activity !is FragmentActivity) {
                    fail("no render founded")
                    return
                }
                val result = MoreGameManager.inst().onV1EntranceTrigger(activity, params.extraData, false, MiniGamesBoxReporter(apiInvokeInfo.getInvokeContext(), getApiRuntime()))
                // The result is taken before this post, so the reply and event run afterwards as a
                // separate task.
                ThreadUtils.post(object : Runnable {
                    override fun run() {
                        // An empty or null result counts as success, so "" succeeds and "no game"
                        // fails with that text.
                        val isSuccess = TextUtils.isEmpty(result)
                        AppBrandLogger.info(LOG_TAG, "MG res: $result")
                        if (isSuccess) {
                            success()
                        } else {
                            fail(result)
                        }
                        EventBuilder("mp_component_click")
                            .put("component_name", "in_mp_jump")
                            .put("component_style", "api")
                            .put("result_type", if (isSuccess) "success" else "fail")
                            .put("msg", result)
                            .send()
                    }
                })
            }
        })

    }

    companion object {
        private const val LOG_TAG = "_MG_ShowMoreGamesModal"
    }

}
