/*
 * Checks the task centre's rules without a server or screens: bean lookups and panel switches, the
 * sign strip adapter's day types and labels, and the reward that TaskViewModel claims for each
 * streak day. center builds a KmTaskCenterBean from task codes and an optional day record. The
 * sign-in test plays the reward video by hand on a bare FragmentActivity and reads the bundle the
 * model posts.
 */
package com.zensator.task

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensator.adapter.CoinSignAdapter
import com.zensator.baselib.bean.KmDayRecordBean
import com.zensator.baselib.bean.KmTaskCenterBean
import com.zensator.baselib.bean.KmTaskInfo
import com.zensator.lvideo.R
import com.zensator.testing.idleMain
import com.zensator.viewmodel.TaskViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The task centre's rules: which tasks the panels need, the 30-day sign strip, the reward a sign-in day claims. */
@RunWith(RobolectricTestRunner::class)
class TaskRulesTest {
    /**
     * A bare FragmentActivity hosts the RecyclerView and serves as the context for the ad calls.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Each task's fourth argument is its list position, which makes lookups distinguishable:
     * 100101 sits at index 1, so it has status 1.
     */
    private fun center(vararg codes: String, record: KmDayRecordBean? = null) =
        KmTaskCenterBean(record, null, codes.mapIndexed { i, code -> KmTaskInfo(0, 10, code, i, 0) })

    @Test
    fun tasksAreFoundByCodeAndEachPanelNeedsAllOfItsTasks() {
        // All seven codes are present: 100100 to 100103 for the boxes and 100201 to 100203 for the
        // activity tiers, so both panels are on.
        val full = center("100100", "100101", "100102", "100103", "100201", "100202", "100203")
        assertEquals(1, full.getTaskById("100101")!!.taskStatus)
        assertNull(full.getTaskById("100301"))
        assertTrue(full.isOpenBoxTaskEnable() && full.isActiveTaskEnable())

        // This list lacks 100103 and 100202, one from each group, and that turns both panels off.
        val partial = center("100100", "100101", "100102", "100201", "100203")
        assertFalse(partial.isOpenBoxTaskEnable() || partial.isActiveTaskEnable())
        // A null task list makes every lookup return null and turns both panels off, without
        // throwing.
        val none = KmTaskCenterBean(null, null, null)
        assertNull(none.getTaskById("100100"))
        assertFalse(none.isOpenBoxTaskEnable() || none.isActiveTaskEnable())
    }

    @Test
    fun signStripPaysCashOnDaysThreeAndSixAndLabelsDaysBySignedState() {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) }
        val strip = CoinSignAdapter().also { list.adapter = it }
        // Positions are zero-based and days one-based, so position p is day p + 1. View type 2
        // marks days 3 and 6, and type 1 marks days 7, 14, 21 and 30.
        fun days(type: Int) = (0 until 30).filter { strip.getItemViewType(it) == type }.map { it + 1 }
        assertEquals(listOf(3, 6), days(2))
        assertEquals(listOf(7, 14, 21, 30), days(1))

        fun shown(position: Int): String {
            // The holder is created and bound by hand because the list is never laid out.
            val holder = strip.createViewHolder(list, strip.getItemViewType(position))
            strip.bindViewHolder(holder, position)
            return listOf(R.id.tv_coin, R.id.tv_bottom).joinToString("|") { holder.itemView.findViewById<TextView>(it).text }
        }
        // A streak of 3, signed today. Days 1 and 3 read as signed; day 4 shows its day label; day
        // 6 is a cash day and shows its amount in both texts; day 7 shows 388 coins.
        strip.updateSignState(3, true)
        assertEquals(listOf("50|已签", "0.5元|已签", "50|4天", "1元|1元", "388|7天"), listOf(0, 2, 3, 5, 6).map(::shown))
        // With no state at all, day 1 counts as unsigned and shows its day label.
        strip.updateSignState(null, null)
        assertEquals("50|1天", shown(0))
    }

    @Test
    fun signInClaimsTheTaskAndUnitOfTheNextStreakDayAndMarksTheDaySigned() {
        val model = TaskViewModel()
        // Both live data values are cleared first, so a null result means nothing was posted in
        // this round. The video posted by showSignRewardAd is then shown by hand, which produces
        // the reward bundle.
        fun claim(streak: Int, signFlag: Int = 0): String? {
            model.taskCenter = center(record = KmDayRecordBean(streak, "", "", signFlag, 0, 0, 0))
            model.rewardVideoLiveData.value = null
            model.rewardBundleLiveData.value = null
            model.showSignRewardAd(activity)
            idleMain(2)
            model.rewardVideoLiveData.value?.showRewardVideoAd(activity)
            idleMain(2)
            return model.rewardBundleLiveData.value?.run { "$taskId/$rewardType/$rewardUnit" }
        }
        // The streak picks the next day. 0 gives day 1 (100301, unit 0); 2 gives day 3 (100302,
        // cash unit 1); 5 gives day 6 (100303, unit 1); 6 gives day 7 (100304); 13 gives day 14
        // (100306); 29 gives day 30 (100310). A streak of 30 wraps back to 100301.
        assertEquals(listOf("100301/1/0", "100302/1/1", "100303/1/1", "100304/1/0", "100306/1/0", "100310/1/0", "100301/1/0"),
            listOf(0, 2, 5, 6, 13, 29, 30).map { claim(it) })
        // After the last claim, on streak 30, the record that the model holds has moved to 31 and
        // is marked signed.
        assertEquals(31 to 1, model.taskCenter!!.dayRecord!!.run { continueSign to signFlag })
        // a day already signed shows no video
        assertNull(claim(4, signFlag = 1))
    }
}
