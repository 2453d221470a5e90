/*
 * Drives the settings page through the running app under Robolectric. Each test starts
 * MainActivity, taps the fourth tab and its settings button, then opens rows by clicking them,
 * each time building the page the app just asked to start with openStarted. The server rule's user
 * state is both the input a test seeds and what it inspects after a submit, so assertions on
 * server.server.user show what the page actually sent. Toast texts are read from ShadowToast only
 * after idling the main looper, because the requests are answered on other threads.
 */
package com.zensator.settings

import android.app.Activity
import android.widget.EditText
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.zensator.lvideo.R
import com.zensator.page.activity.AboutActivity
import com.zensator.page.activity.BindInviteCodeActivity
import com.zensator.page.activity.FeedBackActivity
import com.zensator.page.activity.LogOffActivity
import com.zensator.page.activity.MainActivity
import com.zensator.page.activity.SettingActivity
import com.zensator.page.activity.WithDrawActivity
import com.zensator.testing.StandInServer
import com.zensator.testing.openStarted
import com.zensator.testing.idleMain
import com.zensator.testing.textsIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The settings page and its rows; bind invite code, feedback, log-off. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val server = StandInServer()

    /** MainActivity, the 我 tab, the settings button. */
    private fun settings(): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        // getChildAt is zero-based, so 3 is the fourth tab; the tab must be shown before the
        // settings button on the next lines can be clicked.
        main.findViewById<QMUITabSegment>(R.id.tab_main).getChildAt(3).performClick()
        idleMain()
        main.findViewById<android.view.View>(R.id.ibtn_setting).performClick()
        // openStarted consumes the next started intent, so each click that starts a page must be
        // followed by exactly one openStarted, or a later call would build an older page.
        return openStarted()
    }

    /**
     * Clicks a row on an existing settings activity and builds the page that the click started;
     * the settings activity stays open, so one test can open several rows from it.
     */
    private fun row(settings: Activity, id: Int): Activity {
        settings.findViewById<android.view.View>(id).performClick()
        return openStarted()
    }

    @Test
    fun theFiveRowsOpenTheirPages() {
        val settings = settings()
        assertTrue(settings is SettingActivity)
        assertTrue(textsIn(settings).contains("设置"))
        val pages = listOf(
            Triple(R.id.ll_withdraw, WithDrawActivity::class.java, "提现"),
            Triple(R.id.ll_bind_invite_code, BindInviteCodeActivity::class.java, "绑定邀请码"),
            Triple(R.id.ll_about, AboutActivity::class.java, "关于我们"),
            Triple(R.id.ll_feedback, FeedBackActivity::class.java, "意见反馈"),
            Triple(R.id.ll_logoff, LogOffActivity::class.java, "注销账号"))
        // Every row is clicked on the same settings page; both the page's class and its title text
        // must match.
        for ((id, page, title) in pages) {
            val opened = row(settings, id)
            assertEquals(page, opened.javaClass)
            assertTrue(textsIn(opened).contains(title))
        }
        // The about row is opened a second time so its own texts can be checked against the app
        // name and version string.
        val about = textsIn(row(settings, R.id.ll_about))
        assertTrue(about.containsAll(listOf("看视频", "V1.0.0")))
    }

    @Test
    fun bindInviteCodeRefusesAnEmptyCodeAndBindsAKnownOne() {
        // The code is registered before any submit, so that the second submit below can succeed.
        server.server.user.knownInviteCodes.add("P3X9ZQ")
        val page = row(settings(), R.id.ll_bind_invite_code)
        val code = page.findViewById<EditText>(R.id.et_invite_code)
        // The first submit has an empty field: it shows the refusal toast, the page stays open,
        // and beInviteCode staying null shows that nothing was bound.
        page.findViewById<android.view.View>(R.id.btn_commit).performClick()
        idleMain()
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        assertNull(server.server.user.beInviteCode)

        // The spaces around the code are trimmed before it is sent, since the server ends up
        // holding "P3X9ZQ" without them.
        code.setText(" P3X9ZQ ")
        page.findViewById<android.view.View>(R.id.btn_commit).performClick()
        idleMain()
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        assertEquals("P3X9ZQ", server.server.user.beInviteCode)
    }

    @Test
    fun feedbackIsSentAndAnEmptyOneRefused() {
        val page = row(settings(), R.id.ll_feedback)
        // Submitting with both fields empty gives the failure toast and leaves the page open.
        page.findViewById<android.view.View>(R.id.btn_submit).performClick()
        idleMain()
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)

        page.findViewById<EditText>(R.id.et_desc).setText("视频加载很慢")
        page.findViewById<EditText>(R.id.et_contact).setText("13800000000")
        page.findViewById<android.view.View>(R.id.btn_submit).performClick()
        idleMain()
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        // The server stores the description and the contact as one entry, joined by " | ".
        assertEquals(listOf("视频加载很慢 | 13800000000"), server.server.feedbacks)
    }

    @Test
    fun logOffSucceedsOnceThenFails() {
        val settings = settings()
        // The settings activity is kept so that the log-off row can be opened again after the
        // first log-off page has finished.
        val page = row(settings, R.id.ll_logoff)
        page.findViewById<android.view.View>(R.id.btn_logoff).performClick()
        idleMain()
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        assertTrue(server.server.user.loggedOff)

        // loggedOff is already set, so the second request ends with the failure toast and the page
        // stays open.
        val again = row(settings, R.id.ll_logoff)
        again.findViewById<android.view.View>(R.id.btn_logoff).performClick()
        idleMain()
        assertEquals("注销失败", ShadowToast.getTextOfLatestToast())
        assertFalse(again.isFinishing)
    }
}
