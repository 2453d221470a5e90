/*
 * Drives a rewarded video ad through the JS bridge of an opened game screen and checks both the
 * callHandler answers and the subscribeHandler events the script receives. The test opens the game
 * by schema, then opens the screen, then installs ScriptRuntime, whose ttJSBridge records every
 * call. Answers and events are rebuilt from that record each time they are read.
 */
package com.zensator.game

import com.he.jsbinding.JsObject
import com.tt.miniapp.AppbrandApplicationImpl
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openGameScreen
import com.zensator.testing.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Ads, share and the like through the JS bridge: a rewarded video (createVideoAd /
 * operateVideoAd) loads over the ad stand-in, shows, and its close comes back to the script as an
 * onVideoAdStateChange event; a call without an ad unit fails.
 */
@RunWith(RobolectricTestRunner::class)
class AdShareApiTest {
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
    fun rewardedVideoLoadsShowsAndClosesAndAnIllFormedCallFails() {
        openGameBySchema()
        openGameScreen()
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        // Maps each callback id to its errMsg; associate keeps the last answer when an id repeats,
        // and toList works on a copy while the record keeps growing.
        fun answers() = calls.toList().filter { it[0] == "callHandler" }.associate { it[1] to (it[2] as JsObject).getString("errMsg") }
        fun events() = calls.toList().filter { it[0] == "subscribeHandler" }.map { it[1] to JSONObject(it[2] as String) }

        bridge.invoke("createVideoAd", """{"adUnitId":"unit1"}""", 1)
        // Waits until both the answer to id 1 and a loaded event have arrived before the show is
        // sent.
        idleUntil { answers().containsKey(1) && events().any { it.second.optString("state") == "loaded" } }
        bridge.invoke("operateVideoAd", """{"adUnitId":"unit1","type":"show"}""", 2)
        idleUntil { events().any { it.second.optString("state") == "close" } }
        // The empty object carries no adUnitId, so this create is answered with a failure.
        bridge.invoke("createVideoAd", "{}", 3)
        idleUntil { answers().containsKey(3) }

        assertEquals("createVideoAd:ok", answers()[1])
        assertEquals("operateVideoAd:ok", answers()[2])
        assertEquals("createVideoAd:fail adUnitId is empty", answers()[3])
        // The first recorded event is the loaded one for unit1, which came before the close.
        assertEquals("onVideoAdStateChange" to "unit1", events().first().let { it.first to it.second.getString("adUnitId") })
        assertEquals("loaded", events().first().second.getString("state"))
        val close = events().single { it.second.optString("state") == "close" }
        assertEquals("onVideoAdStateChange", close.first)
        assertEquals("unit1", close.second.getString("adUnitId"))
        assertEquals(30000, close.second.getJSONObject("data").getInt("watchedTime"))
    }
}
