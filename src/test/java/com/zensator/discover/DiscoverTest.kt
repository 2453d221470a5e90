/*
 * Hosts the discover fragment in a plain activity and waits for its feed to arrive from the server
 * rule. It checks which item types the adapter holds and that every item gets a provider view. It
 * then pulls to refresh, checks that exactly one more feed request is made and the data is
 * replaced, and waits for the header to settle back.
 */
package com.zensator.discover

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zensator.adapter.ProviderDisCoverAdapter
import com.zensator.bean.CategoryCardBean
import com.zensator.bean.TitleViewModel
import com.zensator.bean.TopBannerViewModel
import com.zensator.bean.VideoCardViewModel
import com.zensator.lvideo.R
import com.zensator.page.fragment.DisCoverFragment
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.idleUntil
import com.zensator.viewmodel.ContentBannerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The discover feed: loaded from the feed server, each item bound by its provider, refreshed by a pull. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    @get:Rule
    val server = StandInServer()

    @Test
    fun feedLoadsIntoTheProvidersAndAPullLoadsItAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DisCoverFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_discover_view)
        val adapter = list.adapter as ProviderDisCoverAdapter
        // Blocks until the background feed request has filled the adapter.
        idleUntil { adapter.data.isNotEmpty() }
        val items = adapter.data
        assertTrue(items[0] is TopBannerViewModel)
        // The second item must be the category card, with its title and four entries.
        assertEquals("热门分类", (items[1] as CategoryCardBean).data.header.title)
        assertEquals(4, (items[1] as CategoryCardBean).data.itemList.size)
        assertTrue(items.any { it is TitleViewModel } && items.any { it is ContentBannerViewModel })
        assertEquals(5, items.count { it is VideoCardViewModel })
        // every item has a provider, plus the footer
        list.measure(0, 0); list.layout(0, 0, 720, 20000)
        assertEquals(items.size + 1, list.childCount)

        // The count is taken before the pull so that the check below sees exactly one new request.
        val before = server.server.requests.count { it.startsWith("GET /api/v7/index/tab/discovery") }
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoRefresh()
        idleUntil { server.server.requests.count { it.startsWith("GET /api/v7/index/tab/discovery") } > before }
        assertEquals(before + 1, server.server.requests.count { it.startsWith("GET /api/v7/index/tab/discovery") })
        // The refresh replaces the data rather than adding to it, so the size is unchanged.
        assertEquals(items.size, adapter.data.size)
        // the refresh ends: the header springs back to its pull text
        val header = (0 until refresh.childCount).map { refresh.getChildAt(it) }.filterIsInstance<ClassicsHeader>().single()
        // Each attempt moves the looper on by 500 ms, so the header's finish animation and its
        // delayed reset get to run.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)).let { header.text.toString() == "下拉可以刷新" } }
        assertEquals("下拉可以刷新", header.text.toString())
    }
}
