/*
 * Names the profile tabs: position 0 gets "喜欢" and every other position "关注", so the pager's page
 * order must match.
 */
package com.zensator.page.fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object TabTitleStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position == 0) "喜欢" else "关注"
    }
}
