/*
 * Opens a game, installs a script runtime that captures answers, and calls account APIs through
 * the app's JS bridge. The first calls run with no host user, and the same calls are repeated
 * after a user is handed to the SDK. Authorize results are read back through openSetting. Payment
 * is called once with the game screen open and once after it is destroyed. The class starts as a
 * repeat run so the gated services are set up.
 */
package com.zensator.game

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import com.bytedance.pangolin.game.AlralinGameSDK
import com.bytedance.pangolin.game.user.UserInfo
import com.he.jsbinding.JsObject
import com.tt.miniapp.AppbrandApplicationImpl
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openGameScreen
import com.zensator.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Account APIs of an opened game: login and getUserInfo over the host's user (none, then one the
 * host handed the SDK), authorize with the user's answer, and payment, which the host never completes.
 */
@RunWith(RobolectricTestRunner::class)
class AccountApiTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    @Test
    fun loginUserInfoAuthorizeAndPayment() {
        // The game is opened with the camera permission passed in. The screen and the runtime are
        // set up next, and every call below goes through the bridge of that app.
        openGameBySchema(Manifest.permission.CAMERA)
        val game = openGameScreen()
        val runtime = ScriptRuntime.install()
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        val answers = mutableListOf<JsObject>()
        // Gives each call an id one greater than the answers collected so far, so ids rise and
        // never repeat. When answerDialog is set, it waits for the dialog and presses the positive
        // or negative button. It then waits for the runtime's answer to that id.
        fun call(api: String, params: String = "{}", answerDialog: Boolean? = null): JsObject {
            val id = answers.size + 1
            bridge.invoke(api, params, id)
            if (answerDialog != null) {
                idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
                (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
                    .getButton(if (answerDialog) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
            }
            idleUntil { runtime.answer(id) != null }
            return runtime.answer(id)!!.also { answers.add(it) }
        }

        // no host user: the host's login page is not the game's to open
        assertEquals("login:fail login failed", call("login").getString("errMsg"))
        // The dialog is accepted, yet the call still fails while the host has no user.
        assertEquals("getUserInfo:fail platform auth deny", call("getUserInfo", answerDialog = true).getString("errMsg"))
        assertEquals("checkSession:fail session expired", call("checkSession").getString("errMsg"))

        // Once the SDK holds a user, login and getUserInfo succeed.
        AlralinGameSDK.updateUserInfo(UserInfo("u1"))
        assertEquals("login:ok", call("login").getString("errMsg"))
        val info = call("getUserInfo")
        assertEquals("getUserInfo:ok", info.getString("errMsg"))
        assertNotNull(info.getObject("userInfo"))
        assertEquals("authorize:ok", call("authorize", """{"scope":"scope.userInfo"}""").getString("errMsg"))
        // openSetting answers from what authorize kept: a scope allowed, one refused; an unknown one changes nothing
        assertEquals("authorize:ok", call("authorize", """{"scope":"scope.camera"}""", answerDialog = true).getString("errMsg"))
        assertEquals("authorize:fail auth deny", call("authorize", """{"scope":"scope.record"}""", answerDialog = false).getString("errMsg"))
        assertEquals("authorize:fail invalid scope", call("authorize", """{"scope":"scope.none"}""").getString("errMsg"))
        // openSetting returns true for the two scopes that were allowed, false for the refused
        // one, and false for location, which was never asked for.
        val settings = call("openSetting").getObject("authSetting")!!
        assertEquals(listOf("true", "true", "false", "false"),
            listOf("scope.userInfo", "scope.camera", "scope.record", "scope.userLocation").map { settings.getString(it) })

        // the payment is handed to the host, whose billing never pays; without the game screen there is none
        assertEquals("requestPayment:ok", call("requestPayment", """{"orderInfo":{"order_id":"1"}}""").getString("errMsg"))
        // Destroying the game screen leaves no activity, so the next payment fails.
        game.pause().stop().destroy()
        assertEquals("requestPayment:fail activity is null", call("requestPayment", """{"orderInfo":{"order_id":"1"}}""").getString("errMsg"))
        // This API is not registered, so the bridge answers that it does not exist.
        assertEquals("requestGamePayment:fail api is not exist", call("requestGamePayment").getString("errMsg"))
    }
}
