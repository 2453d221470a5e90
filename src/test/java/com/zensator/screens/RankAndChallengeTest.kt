/*
 * Builds RankActivity and TodayChallengeAcitivty on their own and checks what they show, with no
 * server. The rank test lays out the list by hand so that its first row exists, clicks it and
 * follows the rewards dialog by its fragment tag, the dialog class's simple name, until closing
 * the dialog removes it. The challenge test checks the title, a three-column grid and that no
 * adapter is set.
 */
package com.zensator.screens

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zensator.lvideo.R
import com.zensator.page.activity.RankActivity
import com.zensator.page.activity.TodayChallengeAcitivty
import com.zensator.page.dialog.RankRewardsDialog
import com.zensator.testing.idleMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The leaderboard and its rewards dialog, and the daily challenge page. */
@RunWith(RobolectricTestRunner::class)
class RankAndChallengeTest {
    @Test
    fun leaderboardListsRanksAndARowOpensTheRewardsDialogWhichCloses() {
        val activity = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_title)
        // Tab labels are compared in order: the daily board first, then the overall board.
        assertEquals(listOf("日榜", "总榜"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        // The list gets no real layout pass here; measuring it and laying it out at 720x2000 px
        // binds its rows, so getChildAt(0) is the top rank.
        list.measure(0, 0); list.layout(0, 0, 720, 2000)
        val first = list.getChildAt(0)
        assertEquals("逍遥哥", first.findViewById<TextView>(R.id.tv_user_name).text.toString())
        // The click shows RankRewardsDialog, which is found after idling by the tag made from its
        // class's simple name.
        first.performClick()
        idleMain()
        val dialog = activity.supportFragmentManager.findFragmentByTag(RankRewardsDialog::class.java.simpleName) as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        dialog.dialog!!.findViewById<android.view.View>(R.id.ibtn_close).performClick()
        idleMain()
        // After the close button the tag lookup returns null, so the fragment was removed rather
        // than hidden.
        assertNull(activity.supportFragmentManager.findFragmentByTag(RankRewardsDialog::class.java.simpleName))
    }

    @Test
    fun dailyChallengeShowsItsTitleAndAThreeColumnGridWithoutItems() {
        val activity = Robolectric.buildActivity(TodayChallengeAcitivty::class.java).setup().get()
        // The title is read from the top bar's first child.
        assertEquals("每日挑战", (activity.mTopBar.getChildAt(0) as TextView).text.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.rv_content)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // No adapter is set, so the grid shows no items.
        assertFalse(grid.adapter != null)
    }
}
