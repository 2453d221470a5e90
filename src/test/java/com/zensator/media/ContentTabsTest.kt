/*
 * Checks that the draw tab, the video grid tab and the full-screen draw host show the content
 * SDK's widgets once it reports ready. HostApplication.previousRun is set before the tests so the
 * app starts as a repeat run, past the first-run gate, and StandInServer answers the network
 * calls. texts flattens a view tree into its TextView strings, and shown applies it to one
 * container of an activity.
 */
package com.zensator.media

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alralin.business.media.view.video.draw.DrawVideoFullScreenHostActivity
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.zensator.lvideo.R
import com.zensator.page.activity.MainActivity
import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The draw tab, the video grid tab and the draw host page, past the first-run gate. */
@RunWith(RobolectricTestRunner::class)
class ContentTabsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            // Set once for the class, before any test builds an activity.
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    /**
     * Walks the tree depth-first in child order. A TextView yields its text and is not searched
     * further, a ViewGroup yields its children's texts, and any other view yields nothing, so an
     * empty container gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: Activity, containerId: Int) = texts(activity.findViewById(containerId))

    @Test
    fun drawAndGridTabsShowTheContentWidgetsOnceTheSdkIsReady() {
        idleMain() // the start-up runner initialises the content SDK, which posts its ready event
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A second idle lets the activity handle the ready event and add its widget; the assertion
        // compares an exact list, so any extra text in fl_draw fails it.
        idleMain()
        assertEquals(listOf("draw feed"), shown(activity, R.id.fl_draw))
        // Clicking the segment's second child selects the grid tab, whose widget must then be the
        // only text in lay_container.
        activity.findViewById<QMUITabSegment>(R.id.tab_main).getChildAt(1).performClick()
        idleMain()
        assertEquals(listOf("grid"), shown(activity, R.id.lay_container))
    }

    @Test
    fun hostPageLoadsTheDrawWidgetForTheGroupItIsGiven() {
        idleMain()
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // launch queues its start intent on the bare activity; the group id is read back from that
        // intent, and the same intent then builds the host page.
        DrawVideoFullScreenHostActivity.launch(main, 42L)
        val intent = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals(42L, intent.getLongExtra("group_id", 0))
        val host = Robolectric.buildActivity(DrawVideoFullScreenHostActivity::class.java, intent).setup().get()
        idleMain()
        // Uses contains, not an exact list, so other text in the host's fl_draw does not fail the
        // check.
        assertTrue(shown(host, R.id.fl_draw).contains("draw feed"))
    }
}
