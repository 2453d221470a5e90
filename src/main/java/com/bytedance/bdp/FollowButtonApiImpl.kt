/*
 * Implements the follow button calls on top of GameButtonManager and the current host activity.
 * requestOneCard builds an image or text GameButton and registers it with the manager. It wires
 * the button's click to run FollowAccountAction and log a click event, then returns the manager's
 * integer id as text. fetchData later takes that text id back to hide, show or destroy the same
 * button, and setCallback runs FollowAccountAction directly for a listener. ButtonClickCallback
 * turns follow errors from a click into an onClickFollowButton event sent to the JS core runtime.
 */
package com.bytedance.bdp

import android.app.Activity
import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.component.game.GameButton
import com.tt.miniapp.component.game.GameButtonHelper
import com.tt.miniapp.component.game.GameButtonManager
import com.tt.miniapp.component.game.GameButtonStyle
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandApplication
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.MiniappHostBase
import org.json.JSONObject

class FollowButtonApiImpl(context: AbstractProvider) : ErrorEventHost(context) {
    private val apiName: String = "operateFollowButton"

    private val logTag: String = "tma_" + apiName

    private val checkStateLogTag: String = "CheckFollowState"

    override fun requestOneCard(type: String, image: String?, text: String?, style: JSONObject): FileInfoResult {
        val activity: Activity? = AppbrandContext.getInst().currentActivity
        val follow = GameButtonManager.get()

        // A missing manager or activity is returned as IMAGEERROR, which
        // CreateFollowButtonApiHandler maps to code 21101.
        if (follow == null || activity == null) {
            return FileInfoResult(ResultType.IMAGEERROR, null, "render activity not found")
        }

        var followBtn: GameButton
        // Any type other than "image", including unknown ones, produces a text button.
        if (TextUtils.equals(type, "image")) {
            val errorMsg = StringBuilder()
            // On failure the resolver leaves an empty path and writes the reason into errorMsg,
            // which becomes the IMAGEERROR message.
            val imagePath: String? = GameButtonHelper.resolveImagePath(false, image, errorMsg)
            if (TextUtils.isEmpty(imagePath)) {
                return FileInfoResult(ResultType.IMAGEERROR, null, errorMsg.toString())
            }
            followBtn = GameButtonHelper.createImageButton(activity, GameButtonStyle.create(null, activity, imagePath, style))
        } else {
            followBtn = GameButtonHelper.createTextButton(activity, GameButtonStyle.create(null, activity, text, style))
        }

        // The id is obtained before the click callback is set, so each click reports errors for
        // this specific button.
        val buttonId = follow.addButton(followBtn)
        followBtn.setClickCallback(Runnable {
            FollowAccountAction(ButtonClickCallback(buttonId)).execute(activity)
            EventBuilder2("mp_btn_click")
                    .put("btn_name", "follow_toutiaohao")
                    .send()
        })

        // The show event is sent once per created button, before the result is returned.
        EventBuilder2("mp_btn_show")
                .put("btn_name", "follow_toutiaohao")
                .send()
        return FileInfoResult(ResultType.SUCCESS, buttonId.toString(), "ok")
    }

    override fun setCallback(followOfficialAccountListener: ErrorEventListener) {
        AppBrandLogger.log(checkStateLogTag, "ApiFollowOfficialAccount")
        val hostActivity: MiniappHostBase? = AppbrandContext.getInst().currentActivity
        if (hostActivity == null) {
            followOfficialAccountListener.onFailed("activity is null")
            return
        }
        // The adapter passes the action's outcome to the listener supplied to this call.
        FollowAccountAction(ErrorCallbackAdapter(followOfficialAccountListener)).execute(hostActivity)
    }

    override fun fetchData(buttonId: String, type: String, operateFollowButtonListener: ResultCallback) {
        AppBrandLogger.log(logTag, "id:${buttonId} type:${type}")
        val follow = GameButtonManager.get()
        if (follow == null) {
            operateFollowButtonListener.onError("render activity not found")
            return
        }

        // A non-numeric id such as "abc" ends with onCancel and leaves every button unchanged.
        val id = try {
            buttonId.toInt()
        } catch (e: NumberFormatException) {
            operateFollowButtonListener.onCancel()
            return
        }

        // An unknown type yields false, as does a manager call that returns false; both end in
        // onTimeout.
        val ret : Boolean = when(type) {
            "hide" -> {
                follow.setButtonVisible(id, false)
            }
            "show" -> {
                follow.setButtonVisible(id, true)
            }
            "destroy" -> {
                follow.removeButton(id)
            }
            else -> {
                false
            }
        }
        if (ret) {
            operateFollowButtonListener.onSuccess()
        } else {
            operateFollowButtonListener.onTimeout()
        }
    }

    inner class ButtonClickCallback constructor(id: Int) : ErrorCallback {

        /**
         * The id is kept as text so the error event carries the same id form that requestOneCard
         * returned.
         */
        private val buttonId: String = id.toString()

        override fun onError(errCode: Int, errMsg: String) {
            val resultBuilder = ModalButtonResultBuilder.create()
            resultBuilder.setButtonId(buttonId)
            resultBuilder.setErrCode(errCode)
            val result = resultBuilder.setErrMsg(errMsg).build()
            // Without a JS bridge or core runtime, the error is dropped and no event is sent.
            val runtime = AppbrandApplication.getInst().jsBridge?.jsCoreApiRuntime ?: return
            runtime.dispatchEvent(ApiInvokeInfo.ApiInvokeInfoHelper.create(runtime, "onClickFollowButton", result).build())
        }
    }
}
