/*
 * Checks device APIs of an opened game in two ways. getSystemInfoSync goes through callSync, and
 * its answer is compared with Build and the display metrics. The clipboard and accelerometer go
 * through callAsync, which hands an ApiInvokeInfo to the mini-app context and reads the JSON given
 * to the result listener.
 */
package com.zensator.game

import android.os.Build
import com.bytedance.bdp.EventData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.AppbrandApplicationImpl
import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.callSync
import com.zensator.testing.openGameBySchema
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Device APIs of an opened game: system info answered at once, the clipboard through the call's callback. */
@RunWith(RobolectricTestRunner::class)
class DeviceApiTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    /** An async call: its answer comes to the call's result listener. */
    private fun callAsync(api: String, params: String): JSONObject {
        // The !! fails if no mini-app context has been set up, so a game must be opened before
        // this is called.
        val runtime = AppbrandApplicationImpl.getInst().getMiniAppContext()!!
        // Filled by the result listener; stays null if no answer comes.
        var answer: JSONObject? = null
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, api, EventData(JSONObject(params)))
            .setResultListener { answer = it.toJson() }.build())
        // Runs the main looper so the listener can fire; the !! below fails the test if it did
        // not.
        idleMain(1)
        return answer!!
    }

    @Test
    fun systemInfoFromTheDeviceAndTheClipboard() {
        openGameBySchema()
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        val info = callSync("getSystemInfoSync", "{}")
        assertEquals("getSystemInfoSync:ok", info.getString("errMsg"))
        assertEquals(Build.BRAND, info.getString("brand"))
        assertEquals(Build.MODEL, info.getString("model"))
        assertEquals("Android " + Build.VERSION.RELEASE, info.getString("system"))
        // screenWidth is in dp: the pixel width divided by density, then rounded; for example 1080
        // px at density 3.0 gives 360.
        assertEquals(Math.round(metrics.widthPixels / metrics.density).toString(), info.getString("screenWidth"))
        // getSystemInfo also answers through callSync.
        assertEquals("getSystemInfo:ok", callSync("getSystemInfo", "{}").getString("errMsg"))

        // The set runs first, so the read below sees level 7.
        assertEquals("setClipboardData:ok", callAsync("setClipboardData", """{"data":"level 7"}""").getString("errMsg"))
        val clip = callAsync("getClipboardData", "{}")
        assertEquals("getClipboardData:ok", clip.getString("errMsg"))
        assertEquals("level 7", clip.getString("data"))
        // data that is no string sets an empty clipboard
        assertEquals("setClipboardData:ok", callAsync("setClipboardData", """{"data":7}""").getString("errMsg"))
        assertEquals("", callAsync("getClipboardData", "{}").getString("data"))
        // an interval the accelerometer doesn't know is refused by name
        assertEquals("startAccelerometer:fail param interval is invalid",
            callAsync("startAccelerometer", """{"interval":"fast"}""").getString("errMsg"))
    }
}
