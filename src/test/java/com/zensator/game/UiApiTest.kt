package com.zensator.game

import android.Manifest
import android.app.Activity
import android.widget.TextView
import com.bytedance.bdp.service.R
import com.bytedance.pangolin.game.AlralinGameSDK
import com.he.jsbinding.JsObject
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.MiniGameHostActivity
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** R03 UI: a toast and a modal over the game screen, through the JS bridge, and an ill-formed call. */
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
        idleMain(2)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AlralinGameSDK.openFromSchema(activity, "sslocal://microgame?version=v2&app_id=tt0001&launch_from=test")
        idleMain(2)
        // the game screen's launch runs up to the engine, whose native library this machine lacks
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        Robolectric.buildActivity(MiniGameHostActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idleMain(2)
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        fun answer(i: Int, key: String) = (calls[i][2] as JsObject).getString(key)

        bridge.invoke("showToast", """{"title":"Level up","icon":"none","duration":1000}""", 1)
        idleUntil { calls.size == 1 }
        assertEquals("showToast:ok", answer(0, "errMsg"))
        assertEquals("Level up", ShadowToast.getTextOfLatestToast())

        bridge.invoke("showModal", """{"title":"Quit?","content":"Progress is kept","confirmText":"Quit"}""", 2)
        idleUntil { ShadowDialog.getLatestDialog() != null || calls.size == 2 }
        assertEquals(emptyList<String?>(), calls.drop(1).map { (it[2] as JsObject).getString("errMsg") })
        val modal = ShadowDialog.getLatestDialog()
        assertEquals("Quit?", modal.findViewById<TextView>(R.id.bdp_tv_title).text.toString())
        modal.findViewById<TextView>(R.id.bdp_tv_confirm).performClick()
        idleUntil { calls.size == 2 }
        assertEquals("showModal:ok", answer(1, "errMsg"))
        assertEquals("true", answer(1, "confirm"))
        assertEquals("false", answer(1, "cancel"))

        bridge.invoke("showToast", """{"title":""}""", 3)
        idleUntil { calls.size == 3 }
        assertEquals(listOf(1, 2, 3), calls.map { it[1] })
        assertEquals("showToast:fail param title is invalid", answer(2, "errMsg"))
    }
}
