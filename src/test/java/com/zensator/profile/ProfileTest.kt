/*
 * Opens the 我 tab of MainActivity on a repeat run, with StandInServer as the backend. It checks
 * the user, balance and coins shown there, then the liked and followed pages beneath. The main
 * looper is idled after each step, and the followed page also needs the clock moved forward, which
 * idleFor does without waiting in real time.
 */
package com.zensator.profile

import android.os.Looper
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.zensator.lvideo.R
import com.zensator.page.activity.MainActivity
import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import com.zensator.testing.saveScreen
import com.zensator.testing.idleMain
import com.zensator.testing.textsIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The 我 tab on a repeat run, once the content SDK is up. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ProfileTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            // Set once for the class, before any test builds MainActivity, so the first-run gate
            // is skipped.
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    @Test
    fun meTabShowsTheUserAndTheLikedAndFollowedPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        // The segment's fourth child is the 我 tab.
        main.findViewById<QMUITabSegment>(R.id.tab_main).getChildAt(3).performClick()
        idleMain()
        assertEquals("用户K8F2Q1", main.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("12.34", main.findViewById<TextView>(R.id.tv_balance).text.toString())
        assertEquals("120", main.findViewById<TextView>(R.id.tv_coin).text.toString())
        val texts = textsIn(main)
        // Both tab labels are present, and the liked page's content is already shown without
        // selecting it.
        assertTrue(texts.containsAll(listOf("喜欢", "关注", "user profile: favourite videos")))
        // saveScreen renders with native graphics at the configured 360x720dp, and the saved path
        // is printed for inspection.
        println("saved " + saveScreen(main, "profile").absolutePath)

        // the followed page comes half a second after its tab is chosen
        val tabs = main.findViewById<TabLayout>(R.id.tab_me)
        tabs.getTabAt(1)!!.select()
        idleMain()
        // After a plain idle the followed page is still absent.
        assertFalse(textsIn(main).contains("user profile: following"))
        // Moving the looper's clock forward by 500 ms runs the delayed work that adds the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(textsIn(main).contains("user profile: following"))
    }
}
