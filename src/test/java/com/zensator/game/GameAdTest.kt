/*
 * Drives the game's rewarded video ad through the JS bridge and checks which shows are allowed and
 * what watched time each close reports. The ad code id for unit1 is seeded on the server before
 * createVideoAd. A show for an unknown unit fails, and exactly one error event with errCode 1003
 * is expected. A show cut short by the returning game screen closes with 15000, a second show
 * without a load fails, and a reload followed by a full show closes with 30000.
 */
package com.zensator.game

import android.os.Looper
import com.bytedance.bdp.MiniGameActivity
import com.he.jsbinding.JsObject
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapphost.MiniappHostBase
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openGameScreen
import com.zensator.testing.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Game ads: the game's rewarded-video controller (RewardVideoController behind the game
 * screen's ad manager) over the ad stand-in. An ad shows only for the unit created and only once
 * per load; "load" loads it again. The reward goes by the ad's own reward-verify callback: a full
 * watch closes with the effective time watched, while a game screen that comes back before the ad
 * has verified closes it unrewarded, and the ad's later callbacks give no second close. The unit's
 * ad code id comes from the SDK's back end.
 */
@RunWith(RobolectricTestRunner::class)
class GameAdTest {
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
    fun rewardComesOnlyFromAFullWatchAndAShowNeedsALoadedAd() {
        openGameBySchema()
        val screen = openGameScreen()
        // The game screen's page holder is the MiniGameActivity whose isGameReady the loop below
        // polls.
        val game = (screen.get() as MiniappHostBase).pageHolder as MiniGameActivity
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        fun answers() = calls.toList().filter { it[0] == "callHandler" }.associate { it[1] to (it[2] as JsObject).getString("errMsg") }
        // Parses every subscribeHandler payload and keeps those in the given state, in order of
        // arrival.
        fun events(state: String) = calls.toList().filter { it[0] == "subscribeHandler" }
            .map { JSONObject(it[2] as String) }.filter { it.optString("state") == state }

        // Seeded before createVideoAd so the code lookup for unit1 finds this id.
        server.server.adCodeIds["unit1"] = "901121375"
        bridge.invoke("createVideoAd", """{"adUnitId":"unit1"}""", 1)
        idleUntil { events("loaded").size == 1 }
        bridge.invoke("operateVideoAd", """{"adUnitId":"unit9","type":"show"}""", 2)
        idleUntil { answers().containsKey(2) }

        // The ad shows; the game screen comes back before the ad has played to its end.
        bridge.invoke("operateVideoAd", """{"adUnitId":"unit1","type":"show"}""", 3)
        // Runs main-looper tasks one at a time until the game is ready or ten seconds pass,
        // sleeping 10 ms whenever the looper is idle.
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (!game.isGameReady && System.currentTimeMillis() < end) {
            if (main.isIdle) Thread.sleep(10) else main.runOneTask()
        }
        // pause().resume() on the controller is the screen coming back; the close it causes
        // reports 15000 ms watched, half of the 30000 reported by a full watch.
        screen.pause().resume()
        idleUntil { answers().containsKey(3) && events("close").size == 1 }
        idleMain()
        // The earlier show used up the loaded ad, so this show fails without a new load.
        bridge.invoke("operateVideoAd", """{"adUnitId":"unit1","type":"show"}""", 4)
        idleUntil { answers().containsKey(4) }

        // Loaded again, it plays to its end.
        bridge.invoke("operateVideoAd", """{"adUnitId":"unit1","type":"load"}""", 5)
        idleUntil { answers().containsKey(5) && events("loaded").size == 2 }
        bridge.invoke("operateVideoAd", """{"adUnitId":"unit1","type":"show"}""", 6)
        idleUntil { events("close").size == 2 }

        assertEquals("operateVideoAd:fail 请先创建广告", answers()[2])
        assertEquals(1003, events("error").single().getJSONObject("data").getInt("errCode"))
        assertEquals("operateVideoAd:ok", answers()[3])
        // events("close")[0] is the close that was cut short and [1] is the full one.
        assertEquals(15000, events("close")[0].getJSONObject("data").getInt("watchedTime"))
        assertEquals("operateVideoAd:fail show fail", answers()[4])
        assertEquals("operateVideoAd:ok", answers()[5])
        assertEquals("operateVideoAd:ok", answers()[6])
        assertEquals(30000, events("close")[1].getJSONObject("data").getInt("watchedTime"))
        // Only two closes: the ad's later callbacks after the early close add none.
        assertEquals(2, events("close").size)
        assertTrue(server.server.requests.any { it.startsWith("GET /alralin/openapi/v1/gamification/code?ad_unit_id=unit1&") })
    }
}
