/*
 * Checks the app's start-up against a server rule and the main looper. The first test checks that
 * a first run sets up the base services while the first-run gate holds back the rest. The other
 * two drive the main screen: they check its tabs and page switching, that the user is loaded, and
 * that it exits only on a second back press within the exit window. The tests share no state
 * beyond that rule and the looper, and idle() drains the looper between steps.
 */
package com.zensator.app

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.dp.DPSdk
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.tencent.mmkv.MMKV
import com.zensator.MApplication
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.baselib.http.basic.config.HttpConfig
import com.zensator.lvideo.R
import com.zensator.page.activity.MainActivity
import com.zensator.testing.StandInServer
import com.zensator.todo.base.BaseApplication
import com.zensator.wechat.WxLoginHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start on a first run, and the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * As a JUnit rule it gives each test its own server. Its request log holds "METHOD path"
     * strings, which the assertions search.
     */
    @get:Rule
    val server = StandInServer()

    /**
     * Drains the main looper twenty times with a 20 ms pause each time, about 400 ms in all. Work
     * that background threads post back to the main thread a little later is therefore also run
     * before the checks.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun firstRunStartsTheBaseServicesButHoldsBackTheGatedOnes() {
        val app = RuntimeEnvironment.getApplication() as MApplication
        // Lets start-up work that was posted to the main looper finish before the state is read.
        idle()
        assertSame(app, BaseApplication.getInstance())
        assertEquals("http://203.0.113.10:8080/", HttpConfig.BASE_URL)
        assertNotNull(WxLoginHelper.api)
        assertNotNull(MMKV.defaultMMKV())
        assertTrue(UserInfoStore.isFirstRun)
        // the first-run gate keeps the media SDK, AppLog and the start-up callback back
        assertFalse(MApplication.initialized)
        assertFalse(DPSdk.isInitSuccess())
    }

    @Test
    fun mainScreenShowsFourTabsSwitchesPagesLoadsTheUserAndExitsOnASecondBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tabs = activity.findViewById<QMUITabSegment>(R.id.tab_main)
        val pager = activity.findViewById<ViewPager2>(R.id.vp_content)
        // Reads the tab segment's child views in order, so there must be exactly four tabs,
        // carrying these labels in this order.
        assertEquals(listOf("首页", "视频", "赚钱", "我"), (0 until tabs.tabCount).map { (tabs.getChildAt(it) as android.widget.TextView).text.toString() })
        assertEquals(0, pager.currentItem)
        // Clicking the fourth tab must move the pager to page 3 and mark that tab as selected.
        // Idling lets the page switch settle first.
        tabs.getChildAt(3).performClick()
        idle()
        assertEquals(3, pager.currentItem)
        assertEquals(3, tabs.selectedIndex)
        // MainViewModel stored the user that the server holds
        assertEquals(120, UserInfoStore.getUserInfo()!!.coin)
        assertTrue(server.server.requests.contains("GET /app-api/app/km/userTask/get"))

        // The first press only shows the exit toast and keeps the activity open. A second press
        // inside the window finishes it.
        activity.onBackPressed()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBackPressAfterTheExitWindowOnlyArmsItAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onBackPressed()
        // Waits 1300 ms, which the test expects to be longer than the exit window. The next press
        // therefore counts as a first press again and only re-arms the exit.
        Thread.sleep(1300)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
