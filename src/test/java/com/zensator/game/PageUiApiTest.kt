/*
 * Opens a game by schema before each test, installs the script runtime, and sends page UI APIs
 * through the app's JS bridge, each call with its own numeric id. errMsg waits until the runtime
 * logs a callHandler entry carrying that id and returns its errMsg, so each assertion reads the
 * answer to its own call. Toast checks go through Robolectric's ShadowToast. The navigation test
 * moves through the page stack, sets an appConfig with a tab bar, and sets appConfig back to null
 * at the end.
 */
package com.zensator.game

import com.he.jsbinding.JsObject
import com.tt.miniapp.AppConfig
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.MiniAppState
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.openGameBySchema
import com.zensator.testing.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * UI of pages, in a game through the JS bridge: showLoading / hideLoading / hideToast, the
 * navigation bar (a game has no page render), navigateTo / redirectTo / navigateBack over the
 * runtime's page stack, and the tab bar (a game's pages have no tabs; an app's config gives them).
 */
@RunWith(RobolectricTestRunner::class)
class PageUiApiTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            // Set once before the class's tests, so each starts with HostApplication.previousRun
            // already true.
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    /**
     * The runtime's log of bridge calls: each entry holds the method name, then the callback id,
     * then the answer as a JsObject.
     */
    private lateinit var calls: List<List<Any?>>

    @Before
    fun openGame() {
        openGameBySchema()
        val runtime = ScriptRuntime.install()
        calls = runtime.ttJSBridge!!.calls
    }

    /**
     * Each errMsg call takes the next id, so every answer in calls can be matched to exactly one
     * call.
     */
    private var nextId = 1

    private fun errMsg(api: String, params: String): String {
        val id = nextId++
        AppbrandApplicationImpl.getInst().jsBridge.invoke(api, params, id)
        // Polls until the matching callHandler appears; the same filter then picks the first such
        // entry.
        idleUntil { calls.any { it[0] == "callHandler" && it[1] == id } }
        return (calls.first { it[0] == "callHandler" && it[1] == id }[2] as JsObject).getString("errMsg")
    }

    @Test
    fun loadingAndToastShowAndHide() {
        assertEquals("showLoading:ok", errMsg("showLoading", """{"title":"Saving","mask":true}"""))
        assertEquals("Saving", ShadowToast.getTextOfLatestToast())
        val loading = ShadowToast.getLatestToast()
        assertEquals("hideLoading:ok", errMsg("hideLoading", "{}"))
        idleMain(2)
        // hideLoading cancels the toast that showLoading put up; idleMain lets the cancel run
        // before the check.
        assertTrue(shadowOf(loading).isCancelled)

        assertEquals("showToast:ok", errMsg("showToast", """{"title":"Saved","icon":"success","duration":3000}"""))
        val toast = ShadowToast.getLatestToast()
        assertFalse(shadowOf(toast).isCancelled)
        assertEquals("hideToast:ok", errMsg("hideToast", "{}"))
        idleMain(2)
        assertTrue(shadowOf(toast).isCancelled)

        val shown = ShadowToast.shownToastCount()
        // showLoading without a title fails and shows no toast, so the shown count stays the same.
        assertTrue(errMsg("showLoading", "{}").startsWith("showLoading:fail"))
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun navigationBarPagesAndTabBarInAGame() {
        // A game has no page render, so both navigation bar setters fail, each with its own
        // message.
        assertEquals("setNavigationBarTitle:fail Can't get current render.",
            errMsg("setNavigationBarTitle", """{"title":"Level 2"}"""))
        assertEquals("setNavigationBarColor:fail Can't get current render",
            errMsg("setNavigationBarColor", """{"frontColor":"#ffffff","backgroundColor":"#336699"}"""))
        assertTrue(errMsg("setNavigationBarColor", """{"frontColor":"#336699","backgroundColor":"#000000"}""")
            .startsWith("setNavigationBarColor:fail"))
        // The menu button rect still answers ok without a render.
        assertEquals("getMenuButtonBoundingClientRect:ok", errMsg("getMenuButtonBoundingClientRect", "{}"))

        // Before any navigateTo there is no top view, and currentPage is null.
        assertEquals("navigateBack:fail top view is null", errMsg("navigateBack", """{"delta":1}"""))
        assertNull(MiniAppState.getInstance().currentPage)
        // Two pushes put pages/level and pages/shop on the stack, and redirectTo replaces
        // pages/shop with pages/bag. navigateBack by 1 then returns to pages/level, its ?n=1 query
        // not part of currentPage, and a second back fails at the first page.
        assertEquals("navigateTo:ok", errMsg("navigateTo", """{"url":"pages/level?n=1"}"""))
        assertEquals("navigateTo:ok", errMsg("navigateTo", """{"url":"pages/shop"}"""))
        assertEquals("pages/shop", MiniAppState.getInstance().currentPage)
        assertEquals("redirectTo:ok", errMsg("redirectTo", """{"url":"pages/bag"}"""))
        assertEquals("pages/bag", MiniAppState.getInstance().currentPage)
        assertEquals("navigateBack:ok", errMsg("navigateBack", """{"delta":1}"""))
        assertEquals("pages/level", MiniAppState.getInstance().currentPage)
        assertEquals("navigateBack:fail cannot navigate back at first page", errMsg("navigateBack", """{"delta":1}"""))

        // A game's pages have no tabs, so tab bar calls fail.
        assertEquals("showTabBar:fail Can't set tab bar visibility for non-TabBar page.",
            errMsg("showTabBar", """{"animation":false}"""))
        assertEquals("setTabBarItem:fail Can't set tab bar item for non-TabBar page.",
            errMsg("setTabBarItem", """{"index":0,"text":"Shop"}"""))

        // an app whose config lists tabs: its home page has them
        val app = AppbrandApplicationImpl.getInst()
        // With a one-item tabBar list, reLaunch to pages/shop lands on a tab page. Index 0 can
        // then be set, and index 1 is past the list's end.
        app.appConfig = AppConfig.parse(JSONObject("""{"pages":["pages/shop"],"tabBar":{"list":[{"pagePath":"pages/shop","text":"Shop"}]}}"""))
        assertEquals("reLaunch:ok", errMsg("reLaunch", """{"url":"pages/shop"}"""))
        assertEquals("setTabBarItem:ok", errMsg("setTabBarItem", """{"index":0,"text":"Store"}"""))
        assertEquals("setTabBarItem:fail Can't set tab bar item, cause: tabbar item not found",
            errMsg("setTabBarItem", """{"index":1,"text":"Bag"}"""))
        // Cleared so the tab config does not stay set on the shared application instance.
        app.appConfig = null
    }
}
