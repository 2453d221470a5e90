/*
 * Creates an interactive game button from parsed parameters, registers it with the game button
 * manager and returns its id. Image buttons need a resolvable image, and the define more-game type
 * falls back to the session's default image. All other types use the text. A click publishes
 * onClickInteractiveButton with the button id; for the define type, a more-games entrance report
 * is sent first. Resolvable preload images from the data object are handed to a task on the UI
 * thread.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.component.game.GameButton
import com.tt.miniapp.component.game.GameButtonHelper
import com.tt.miniapp.component.game.GameButtonManager
import com.tt.miniapp.component.game.GameButtonStyle
import com.tt.miniapp.game.more.MoreGameManager
import com.tt.miniapphost.AppBrandLogger
import java.util.ArrayList

class InteractiveButtonApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    ButtonApiHandlerBase(sandboxAppApiRuntime, apiInfoEntity) {
    companion object {
        private const val TAG = "CreateInteractiveButton"
    }

    /**
     * The two more-game native types update the more-games launch options first; only the fixed
     * variant returns early without creating a button.
     */
    override fun buildResult(input: ButtonApiHandlerBase.ButtonParams, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        // nativeType matching ignores case, so "MORE_GAME_FIXED_BTN" takes the same branch.
        when {
            "more_game_fixed_btn".equals(input.nativeType, true) -> {
                // Updating launch options is the fixed variant's only effect, so without them an
                // error result is returned.
                if (input.appLaunchOptions == null) {
                    AppBrandLogger.e(TAG, "handleApi, mg_fixed_btn no appLaunchOptions")
                    return ApiErrorFactory2.instance.buildError(apiName, "appLaunchOptions")
                }
                AppDataManager.getInstance().updateArray(input.appLaunchOptions)
                AppBrandLogger.e(TAG, "handleApi, mg_fixed_btn ok")
                return buildOkResult()
            }
            "more_game_define_btn".equals(input.nativeType, true) -> {
                AppBrandLogger.e(TAG, "handleApi, mg_define_btn init appLaunchOptions")
                // Unlike the fixed branch, appLaunchOptions is passed on even when null, and
                // execution falls through to button creation.
                AppDataManager.getInstance().updateArray(input.appLaunchOptions)
            }
        }

        val button: GameButton
        if ("image" == input.type) {
            // errMsg collects the reason from resolveImagePath, plus a note when the define type's
            // default image is also empty; it becomes the fail message.
            val errMsg = StringBuilder()
            var imagePath = GameButtonHelper.resolveImagePath(true, input.image, errMsg)
            // Only the define type retries with the session default image when the given image
            // does not resolve.
            if (TextUtils.isEmpty(imagePath) && "more_game_define_btn".equals(input.nativeType, true)) {
                imagePath = AppDataManager.getInstance().session.defaultButtonImg
                if (TextUtils.isEmpty(imagePath)) {
                    errMsg.append("no button image")
                }
            }
            // A path still empty after any fallback fails with code 21102 and the accumulated
            // message.
            if (TextUtils.isEmpty(imagePath)) {
                AppBrandLogger.e(TAG, "handleApi, error image:", input.image)
                return ApiCallbackData.Builder.createFail(
                    apiName, String.format(
                        "%s", errMsg.toString()
                    ), 21102
                ).build()
            }
            // Image and text buttons build their style from the same input style, differing only
            // in the content string passed.
            val style = GameButtonStyle.create(null, apiContext.applicationContext, imagePath, input.style)
            button = GameButtonHelper.createImageButton(apiContext.applicationContext, style)
        } else {
            val style = GameButtonStyle.create(null, apiContext.applicationContext, input.text, input.style)
            button = GameButtonHelper.createTextButton(apiContext.applicationContext, style)
        }

        // Without a manager no button is registered, and the call fails with 21101.
        val buttonManager = GameButtonManager.get()
        return if (buttonManager != null) {
            // The id assigned here is captured by the click callback and also returned to the
            // caller.
            val buttonId: Int = buttonManager.addButton(button)
            button.setClickCallback(Runnable {
                if ("more_game_define_btn".equals(input.nativeType, true)) { //上报事件
                    MoreGameManager.inst().onV2EntranceTrigger(
                        "define",
                        MiniGamesBoxReporter(apiInvokeInfo.runtime, runtime)
                    )
                }
                val eventData = ButtonClickParamsBuilder.create().buttonId(buttonId).build()
                apiInvokeInfo.runtime.publish(
                    ApiInvokeInfo.Builder.create(
                        runtime,
                        "onClickInteractiveButton",
                        eventData
                    ).build()
                )
            })
            val data = input.data
            val list = data?.optJSONArray("preloadImageList")
            // Entries resolving to null are skipped; if none resolve, no task is posted, but the
            // raw list is still logged.
            if (list != null && list.length() > 0) {
                val images: MutableList<String> = ArrayList()
                var imagePath: String?
                for (i in 0 until list.length()) {
                    imagePath = GameButtonHelper.resolveImagePath(true, list.optString(i), null)
                    if (imagePath != null) {
                        images.add(imagePath)
                    }
                }
                if (!images.isEmpty()) {
                    ThreadUtils.runOnUiThread(PreloadImagesTask(images))
                }
                AppBrandLogger.e(TAG, "handleApi, preload images:", list)
            }
            AppBrandLogger.e(TAG, "handleApi, handle button ok")
            // The button id is returned as a string, e.g. id 3 becomes "3".
            val resultEntity = ButtonApiHandlerBase.ButtonResultBuilder.create()
                .setButtonId(buttonId.toString()).build()
            buildOkResult(resultEntity)
        } else {
            ApiCallbackData.Builder.createFail(
                apiName,
                String.format("render activity not found"),
                21101
            ).build()
        }
    }


}
