/*
 * Opens a game, then checks startPullDownRefresh and stopPullDownRefresh through the JS bridge by
 * the errMsg of each answer. The local errMsg helper sends each call with a fresh id and waits for
 * the matching callHandler entry in the bridge's call log. The start needs an open page, so the
 * test navigates first and takes that page from the PageRouter's top view to watch its refresh
 * flag. The stop's answer depends on whether a host user has been set.
 */
package com.zensator.game

import com.bytedance.pangolin.game.AlralinGameSDK
import com.bytedance.pangolin.game.user.UserInfo
import com.he.jsbinding.JsObject
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.route.PageRouter
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.openGameBySchema
import com.zensator.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * startPullDownRefresh / stopPullDownRefresh of a game through the JS bridge: the start turns
 * the open page's pull-down refresh on (none before a page opens); the stop asks the host login,
 * which answers ok only for a signed-in host user.
 */
@RunWith(RobolectricTestRunner::class)
class PullRefreshApiTest {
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
    fun startAndStopPullDownRefresh() {
        openGameBySchema()
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        var nextId = 1
        fun errMsg(api: String, params: String = "{}"): String {
            val id = nextId++
            AppbrandApplicationImpl.getInst().jsBridge.invoke(api, params, id)
            idleUntil { calls.any { it[0] == "callHandler" && it[1] == id } }
            return (calls.first { it[0] == "callHandler" && it[1] == id }[2] as JsObject).getString("errMsg")
        }

        // No page has been opened yet, so the start fails.
        assertEquals("startPullDownRefresh:fail Can't get current page.", errMsg("startPullDownRefresh"))
        assertEquals("navigateTo:ok", errMsg("navigateTo", """{"url":"pages/level?n=1"}"""))
        // The same page object is read before and after the start, so the flag change is seen on
        // it directly.
        val page = AppbrandApplicationImpl.getInst().getService(PageRouter::class.java).viewWindowRoot.topView.currentPage
        assertFalse(page.isRefreshEnabled)
        assertEquals("startPullDownRefresh:ok", errMsg("startPullDownRefresh"))
        assertTrue(page.isRefreshEnabled)

        // no host user: the host's login page is not the game's to open
        assertEquals("stopPullDownRefresh:fail loginHostFail", errMsg("stopPullDownRefresh"))
        // Once a host user is set, the same stop call answers ok.
        AlralinGameSDK.updateUserInfo(UserInfo("u1"))
        assertEquals("stopPullDownRefresh:ok", errMsg("stopPullDownRefresh"))
    }
}
