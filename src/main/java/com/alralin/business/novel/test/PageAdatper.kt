/*
 * Supplies three tabs to a FragmentPagerAdapter. Each TabItem carries a PageCreator, and a tab's
 * fragment is built on its first getItem call and then cached by position. Positions 0, 1 and 2
 * map to the fragment from c_2.b.c(), PlaceHolderFragment and NovelEntryFragment.
 */
package com.alralin.business.novel.test

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bytedance.novel.pangolin.c_2

class PageAdatper(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Keyed by position, so each tab's creator runs at most once per adapter instance.
     */
    private val fragmentCache = HashMap<Int, Fragment>()
    private val tabList = getTabs()

    private fun getOrCreateFragment(pos: Int): Fragment {
        return fragmentCache.getOrPut(pos) {
            tabList[pos].getCreator().create()
        }
    }

    override fun getCount(): Int {
        // Builds a fresh list only to read its size, which is always 3.
        return getTabs().size
    }

    override fun getItem(position: Int): Fragment {
        return getOrCreateFragment(position)
    }

    fun getTabs(): ArrayList<TabItem> {
        return arrayListOf(
            TabItem("免费小说", 0, object : PageCreator {
                override fun create(): Fragment {
                    return c_2.b.c()
                }
            }),
            TabItem("小说列表", 1, object : PageCreator {
                override fun create(): Fragment {
                    return PlaceHolderFragment()
                }
            }),
            TabItem("独立入口", 2, object : PageCreator {
                override fun create(): Fragment {
                    return NovelEntryFragment()
                }
            })
        )
    }
}
