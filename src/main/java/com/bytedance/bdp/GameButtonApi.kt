/*
 * Handles show, hide, destroy and update operations on game buttons held by GameButtonManager,
 * matching the request type case-insensitively. handleButton checks that a manager exists and that
 * the button id parses as an integer, then calls the matching manager method. updateButton
 * resolves either an image path or text, builds a new style from the button's current one and
 * applies it with an optional fade. Manager calls that return false, and non-numeric ids, are
 * answered with replyNoButtonFound.
 */
package com.bytedance.bdp

import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapp.component.game.ButtonAnimation
import com.tt.miniapp.component.game.GameButtonHelper
import com.tt.miniapp.component.game.GameButtonManager
import com.tt.miniapp.component.game.GameButtonStyle

class GameButtonApi(runtime: SandboxAppApiRuntime, info: ApiInfoEntity) : ButtonOperation(runtime, info) {
    override fun handleButton(p: ButtonOperation.ButtonParams, invokeInfo: ApiInvokeInfo) {
        val renderer = GameButtonManager.get()
        if (renderer == null) {
            callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), "no render found", 21101).build())
            return
        }
        val intId: Int
        try {
            // The id is parsed from its string form, so a non-numeric id such as "abc" is answered
            // as a missing button rather than as a parse error.
            intId = p.buttonId.toString().toInt()
        } catch (e: NumberFormatException) {
            replyNoButtonFound()
            return
        }
        if ("show".equals(p.type, true) || "hide".equals(p.type, true)) {
            // Show and hide both go through setButtonVisible, with visibility set to true only for
            // "show".
            if (renderer.setButtonVisible(intId, "show".equals(p.type, true))) callbackOk() else replyNoButtonFound()
        } else if ("destroy".equals(p.type, true)) {
            if (renderer.removeButton(intId)) callbackOk() else replyNoButtonFound()
        } else if ("update".equals(p.type, true)) {
            updateButton(renderer, intId, p)
        }
    }

    private fun createFadeAnimation(s: String?): ButtonAnimation? {
        if ("fade".equals(s, true)) {
            // Fades from full opacity to 0.1 over 220 ms with acceleration, then plays once more
            // in reverse back to full.
            val a = AlphaAnimation(1f, 0.1f)
            a.interpolator = AccelerateInterpolator()
            a.duration = 220
            a.repeatCount = 1
            a.repeatMode = Animation.REVERSE
            return ButtonAnimation(a, 220L)
        }
        return null
    }

    private fun updateButton(r: GameButtonManager, id: Int, p: ButtonOperation.ButtonParams) {
        val icon = p.style
        val type = p.buttonType
        val btn = r.getButton(id)
        if (btn == null) {
            replyNoButtonFound()
            return
        }
        var realIcon: String?
        if ("image".equals(type, true) && 1 == btn.getType()) {
            realIcon = p.image
            // An empty image skips resolution and leaves realIcon empty without failing.
            if (!TextUtils.isEmpty(realIcon)) {
                val errorMsg = StringBuilder()
                // resolveImagePath appends its reasons to errorMsg, which becomes the failure
                // message with code 21102 if no image remains.
                realIcon = GameButtonHelper.resolveImagePath(true, realIcon, errorMsg)
                // the "more game" button falls back to the configured default image
                if (TextUtils.isEmpty(realIcon) && "more_game_define_btn".equals(p.nativeType, true)) {
                    realIcon = AppDataManager.getInstance().session.defaultButtonImg
                    if (TextUtils.isEmpty(realIcon)) {
                        errorMsg.append("no button image")
                    }
                }
                if (TextUtils.isEmpty(realIcon)) {
                    callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), String.format("%s", errorMsg.toString()), 21102).build())
                    return
                }
            }
        } else {
            realIcon = p.text
        }

        // The new style starts from a clone of the button's current style, with realIcon and the
        // request style applied by GameButtonStyle.create.
        val target = GameButtonStyle.create(btn.getStyle().clone(), getAppContext().getApplicationContext(), realIcon, icon)
        if (r.updateButton(id, target, createFadeAnimation(p.transitionType))) {
            callbackOk()
        } else {
            replyNoButtonFound()
        }
    }
}
