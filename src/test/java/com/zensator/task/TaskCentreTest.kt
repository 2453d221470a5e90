/*
 * Starts MainActivity against the test server seeded with one user, opens the tab at index 2, and
 * checks what TaskFragment shows and does. idle runs the main looper twenty times with short
 * sleeps between runs, so server answers can post back before assertions. Tests change the
 * server's user, call draw-tab reports, or stop the server, then switch tabs away and back to make
 * the task tab load again. Dialogs, toasts and started activities are read through Robolectric
 * shadows.
 */
package com.zensator.task

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alralin.business.media.view.DrawFragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.zensator.lvideo.R
import com.zensator.page.activity.InviteActivity
import com.zensator.page.activity.MainActivity
import com.zensator.page.activity.RankActivity
import com.zensator.page.activity.WalletActivity
import com.zensator.page.fragment.TaskFragment
import com.zensator.testing.StandInServer
import com.zensator.viewmodel.DrawViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.UserState
import java.time.Duration

/** The task centre on the 赚钱 tab, and the draw tab's watch reports reaching it. */
@RunWith(RobolectricTestRunner::class)
class TaskCentreTest {
    @get:Rule
    val server = StandInServer(UserState("K8F2Q1", 345, 1234, 2).apply { watchTime = 9; watchNumber = 2; userActive = 20 })

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /**
     * Twenty rounds of idling with 20 ms sleeps, about 400 ms in all, during which work finished
     * off the main thread can post back and run.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * Clicks the tab segment's child at that index; index 2 is the task tab and 0 the draw tab.
     */
    private fun openTab(index: Int) {
        activity.findViewById<QMUITabSegment>(R.id.tab_main).getChildAt(index).performClick()
        idle()
    }

    /** Starts the app, taps 赚钱 and returns the task tab's view. */
    private fun taskTab(): View {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        openTab(2)
        // Throws if no TaskFragment is attached after the click.
        return activity.supportFragmentManager.fragments.first { it is TaskFragment }.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun tabShowsWhatTheServerHolds() {
        val tab = taskTab()
        assertEquals("345", tab.text(R.id.tv_coin))
        assertEquals("已连续签到2天", tab.text(R.id.tv_sign_title))
        assertEquals("立即签到", tab.text(R.id.btn_sign))
        // With watchTime 9 the boxes show 1, 21 and 51 minutes to go, so they open at 10, 30 and
        // 60; the fourth box shows its plain label.
        assertEquals(listOf("再看1分钟", "再看21分钟", "再看51分钟", "开宝箱"),
            listOf(R.id.tv_box_1, R.id.tv_box_2, R.id.tv_box_3, R.id.tv_box_4).map { tab.text(it) })
        assertEquals("还差10活跃", tab.text(R.id.tv_active1_tip))
        assertEquals("观看小视频 (2/5)", tab.text(R.id.tv_task_look_video))
        // boxes and tiers not reached take no taps
        assertFalse(listOf(R.id.ll_box_1, R.id.ll_active_1, R.id.ll_active_2, R.id.ll_active_3)
            .any { tab.findViewById<View>(it).isClickable })
    }

    @Test
    fun signInRunsTheRewardVideoToTheSuccessDialogAndMarksTheDaySigned() {
        val tab = taskTab()
        tab.findViewById<View>(R.id.btn_sign).performClick()
        idle()
        // day 3 of the streak pays cash; the ad stand-in reports no amount of its own
        val dialog = activity.supportFragmentManager.findFragmentByTag("SignSuccessDialog") as DialogFragment
        assertEquals("+0.0元", dialog.dialog!!.findViewById<TextView>(R.id.tv_coin).text.toString())
        assertEquals("已连续签到3天", tab.text(R.id.tv_sign_title))
        assertEquals("已签到", tab.text(R.id.btn_sign))
        assertFalse(tab.findViewById<View>(R.id.btn_sign).isEnabled)
        // turned while it shows, the screen brings the dialog back with the same reward
        controller.recreate()
        idle()
        // The dialog is found again by tag on the recreated activity's fragment manager.
        val again = controller.get().supportFragmentManager.findFragmentByTag("SignSuccessDialog") as DialogFragment
        assertEquals("+0.0元", again.dialog!!.findViewById<TextView>(R.id.tv_coin).text.toString())
    }

    @Test
    fun aClaimableTaskRunsTheRewardVideoToTheCoinToast() {
        // Raised before taskTab so the first load already sees box 1 reached: 10 minutes against
        // its 10-minute mark.
        server.server.user.watchTime = 10
        val tab = taskTab()
        assertEquals("可领取", tab.text(R.id.tv_box_1))
        assertTrue(tab.findViewById<View>(R.id.ll_box_1).isClickable)
        tab.findViewById<View>(R.id.ll_box_1).performClick()
        idle()
        val toast = ShadowDialog.getLatestDialog() as QMUITipDialog
        assertEquals("奖励金币 +0", toast.findViewById<TextView>(R.id.tv_reward).text.toString())
        assertEquals("已领取", tab.text(R.id.tv_box_1))
        // Advancing the looper by 3 seconds lets the tip dialog dismiss itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(toast.isShowing)
    }

    @Test
    fun inviteWalletAndRankButtonsOpenTheirScreens() {
        val tab = taskTab()
        for ((id, screen) in listOf(R.id.btn_invite to InviteActivity::class.java,
                R.id.tv_coin to WalletActivity::class.java, R.id.btn_tv_task_rank to RankActivity::class.java)) {
            tab.findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each round reads only its own
            // button's start.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // Built on its own, the invite screen shows the seeded user's invite code.
        val invite = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        assertEquals("K8F2Q1", invite.findViewById<TextView>(R.id.tv_invite_code).text.toString())
    }

    @Test
    fun watchReportsFromTheDrawTabShowOnTheTaskTabsNextResume() {
        val tab = taskTab()
        openTab(0)
        val draw = activity.supportFragmentManager.fragments.first { it is DrawFragment }
        // Takes the draw fragment's DrawViewModel. reportDuration and submit raise watchTime from
        // 9 to 10 and watchNumber from 2 to 3 on the server.
        val reports = ViewModelProvider(draw)[DrawViewModel::class.java]
        reports.reportDuration()
        reports.submit()
        idle()
        assertEquals(listOf(10, 3), listOf(server.server.user.watchTime, server.server.user.watchNumber))
        // Coming back to the task tab reloads it, so box 1 and the first tier become claimable and
        // the count reads (3/5).
        openTab(2)
        assertEquals("可领取", tab.text(R.id.tv_box_1))
        assertEquals("可领取", tab.text(R.id.tv_active1_tip))
        assertEquals("观看小视频 (3/5)", tab.text(R.id.tv_task_look_video))
    }

    @Test
    fun anErrorCodeKeepsWhatTheTabShowedAndAnUnreachableServerIsToasted() {
        val tab = taskTab()
        server.server.user.coin = 999
        // With loggedOff set, the reload gets an error code, and the tab keeps 345 although coin
        // is now 999.
        server.server.user.loggedOff = true
        openTab(3)
        openTab(2)
        assertEquals("345", tab.text(R.id.tv_coin))
        // Once the server stops, the reload fails with a 1002 toast, and the coin text still keeps
        // 345.
        server.server.stop()
        openTab(3)
        openTab(2)
        assertEquals("1002:网络错误", ShadowToast.getTextOfLatestToast())
        assertEquals("345", tab.text(R.id.tv_coin))
    }
}
