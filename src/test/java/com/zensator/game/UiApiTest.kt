/*
 * Opens a game and its screen, then checks that a toast and a modal show over it when called
 * through the JS bridge, and that a toast with an empty title is refused. Answers are read by
 * their position in the bridge's call log, so the calls are made one at a time and the ids in the
 * log are checked to be in call order.
 */
package com.zensator.game

import android.widget.TextView
import com.bytedance.bdp.service.R
import com.he.jsbinding.JsObject
import com.tt.miniapp.AppbrandApplicationImpl
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openGameScreen
import com.zensator.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** UI: a toast and a modal over the game screen, through the JS bridge, and an ill-formed call. */
@RunWith(RobolectricTestRunner::class)
class UiApiTest {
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
    fun toastAndModalShowOverTheGameScreen() {
        openGameBySchema()
        openGameScreen()
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        // Reads one key of the i-th answer; item 2 of each log entry is the answer object.
        fun answer(i: Int, key: String) = (calls[i][2] as JsObject).getString(key)

        bridge.invoke("showToast", """{"title":"Level up","icon":"none","duration":1000}""", 1)
        idleUntil { calls.size == 1 }
        assertEquals("showToast:ok", answer(0, "errMsg"))
        assertEquals("Level up", ShadowToast.getTextOfLatestToast())

        bridge.invoke("showModal", """{"title":"Quit?","content":"Progress is kept","confirmText":"Quit"}""", 2)
        // The modal answers only after a button is pressed, so this waits for either the dialog or
        // an early answer; the next line proves no answer came before the click.
        idleUntil { ShadowDialog.getLatestDialog() != null || calls.size == 2 }
        assertEquals(emptyList<String?>(), calls.drop(1).map { (it[2] as JsObject).getString("errMsg") })
        val modal = ShadowDialog.getLatestDialog()
        assertEquals("Quit?", modal.findViewById<TextView>(R.id.bdp_tv_title).text.toString())
        // Pressing confirm makes the answer carry confirm true and cancel false.
        modal.findViewById<TextView>(R.id.bdp_tv_confirm).performClick()
        idleUntil { calls.size == 2 }
        assertEquals("showModal:ok", answer(1, "errMsg"))
        assertEquals("true", answer(1, "confirm"))
        assertEquals("false", answer(1, "cancel"))

        // A toast with an empty title gets a fail answer instead of a toast.
        bridge.invoke("showToast", """{"title":""}""", 3)
        idleUntil { calls.size == 3 }
        assertEquals(listOf(1, 2, 3), calls.map { it[1] })
        assertEquals("showToast:fail param title is invalid", answer(2, "errMsg"))
    }
}
