/*
 * Checks that answers to getNetworkType come back through the recorded ttJSBridge.callHandler in
 * call order, and that an unknown API is answered with a failure. Each answer depends on the
 * connectivity shadow at call time. Every call gets its own callback id, and the test waits for
 * the record to grow by one before sending the next, so record indexes 0 to 2 line up with ids 1
 * to 3.
 */
package com.zensator.game

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.he.jsbinding.JsObject
import com.tt.miniapp.AppbrandApplicationImpl
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.openGameBySchema
import com.zensator.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Async answers: a script's API call through the JS bridge, whose handler answers later, comes
 * back to ttJSBridge.callHandler under the call's callback id, in the JS context.
 */
@RunWith(RobolectricTestRunner::class)
class AsyncApiTest {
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
    fun getNetworkTypeAnswersLaterThroughTheBridge() {
        openGameBySchema()
        val app = RuntimeEnvironment.getApplication()
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A capabilities object that reports the wifi transport, set on the active network so that
        // the first call sees wifi.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        bridge.invoke("getNetworkType", "{}", 1)
        idleUntil { calls.size == 1 }
        // Null capabilities on the active network make the second call answer none.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        bridge.invoke("getNetworkType", "{}", 2)
        idleUntil { calls.size == 2 }
        bridge.invoke("noSuchApi", "{}", 3)
        idleUntil { calls.size == 3 }

        // Reads a key from the JsObject in the third position of the i-th recorded call.
        fun answer(i: Int, key: String) = (calls[i][2] as JsObject).getString(key)
        // Only the first two entries of each call are compared, the handler name and the callback
        // id, in order of arrival.
        assertEquals(listOf("callHandler", 1, "callHandler", 2, "callHandler", 3), calls.flatMap { it.take(2) })
        assertEquals("getNetworkType:ok", answer(0, "errMsg"))
        assertEquals("wifi", answer(0, "networkType"))
        assertEquals("getNetworkType:ok", answer(1, "errMsg"))
        assertEquals("none", answer(1, "networkType"))
        assertEquals("noSuchApi:fail api is not exist", answer(2, "errMsg"))
    }
}
