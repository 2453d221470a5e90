/*
 * Drives the SDK info fragment and the novel activity under Robolectric, checking the rows they
 * show, which activity each button starts and what the font form stores. The first test hosts
 * AllInOneFragment in a bare FragmentActivity, so its rows and buttons can be read without the
 * app's main screen. The second test builds NovelActivity directly and moves its ViewPager to the
 * entry page. Started activities are read from the shadow's queue, where each nextStartedActivity
 * call takes one start in click order.
 */
package com.zensator.info

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.alralin.business.main.AllInOneFragment
import com.alralin.business.media.view.MediaAllInOneActivity
import com.alralin.business.novel.test.NovelEntryFragment
import com.alralin.business.novel.test.PlaceHolderFragment
import com.alralin.business.novel.test.activity.BookshelfActivity
import com.alralin.common.ui.widget.ItemButton
import com.bytedance.novel.pangolin.NovelFeedFragment
import com.zensator.lvideo.R
import com.zensator.testing.idleMain
import novel.sdk.service.core.NovelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The SDK info page and the novel pages. */
@RunWith(RobolectricTestRunner::class)
class SdkInfoAndNovelTest {
    @Test
    fun sdkInfoPageListsTheSdkVersionsAndIdsAndOpensTheMediaAndNovelPages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist for the findViewById
        // calls that follow; a plain commit would leave them missing until the looper ran.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AllInOneFragment()).commitNow()
        val root = activity.findViewById<LinearLayout>(R.id.ui_ll_root)
        // Only direct TextView children of the root count as rows; nested views and ItemButtons
        // are left out, and order is kept so that last() below means the bottom row.
        val rows = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(rows.containsAll(listOf("wechat_open_sdk:6.8.34", "alipay_sdk:15.8.40", "umeng_common:9.8.9")))
        // The uid row may appear anywhere, but the did row must be the last TextView in the root.
        assertTrue(rows.any { it.startsWith("tob_uid:") } && rows.last().startsWith("tob_did:"))

        val media = activity.findViewById<ItemButton>(R.id.btn_media)
        assertEquals("短视频", media.tvLeftText.text.toString())
        media.performClick()
        // nextStartedActivity takes this start off the queue, so the next read sees only the start
        // caused by the novel button.
        assertEquals(MediaAllInOneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<ItemButton>(R.id.btn_novel).performClick()
        assertEquals(NovelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun novelPagesHostTheFeedTheListAndTheEntryWhoseButtonsOpenTheirPages() {
        val novel = Robolectric.buildActivity(NovelActivity::class.java).setup().get()
        val pager = novel.findViewById<ViewPager>(R.id.vp_novel)
        // The adapter reports three pages; the feed and placeholder fragments are expected at
        // once, while the entry fragment is only looked up after page 2 is made current.
        assertEquals(3, pager.adapter!!.count)
        val pages = novel.supportFragmentManager.fragments
        assertTrue(pages.any { it is NovelFeedFragment } && pages.any { it is PlaceHolderFragment })
        pager.currentItem = 2
        // Runs the work posted by the page change so the pager creates the third page's fragment;
        // single() then fails if that fragment is missing or appears twice.
        idleMain()
        val entry = novel.supportFragmentManager.fragments.filterIsInstance<NovelEntryFragment>().single().requireView()
        entry.findViewById<TextView>(R.id.tv_open_bookshelf).performClick()
        assertEquals(BookshelfActivity::class.java.name, shadowOf(novel).nextStartedActivity.component!!.className)

        entry.findViewById<EditText>(R.id.et_normal).setText("serif")
        // An empty reader field is still stored, as an empty string rather than a missing key,
        // which the null default passed to getString tells apart.
        entry.findViewById<EditText>(R.id.et_reader).setText("")
        entry.findViewById<TextView>(R.id.tv_set_font).performClick()
        // The font button writes both fields into the private "fonttype" preferences, under the
        // keys normal and reader.
        val fonts = novel.getSharedPreferences("fonttype", Context.MODE_PRIVATE)
        assertEquals("serif", fonts.getString("normal", null))
        assertEquals("", fonts.getString("reader", null))
        // ShadowToast keeps the latest toast, so the confirmation is read from the last toast
        // shown.
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast())
    }
}
