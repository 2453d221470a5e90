/*
 * Profile screen that shows the stored user's avatar, nickname, wallet balance and coin count
 * above two tabs backed by a ViewPager2. initView wires the tabs, the avatar tap and the settings
 * button. onResume rereads UserInfoStore each time, so changes made elsewhere show on return. Tab
 * titles come from TabTitleStrategy and pages from PagerAdapter, and both must agree on positions
 * 0 and 1.
 */
package com.zensator.page.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ds.common.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.lvideo.R
import com.zensator.page.activity.SettingActivity
import com.zensator.todo.base.BaseViewModel
import com.zensator.widget.format2
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.c.a_2
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class MeFragment : BaseFragment<BaseViewModel>() {
    /**
     * Exactly two pages. Position 1 builds MeTabFragment with 1, and any other position builds it
     * with 0, matching the title order in TabTitleStrategy.
     */
    class PagerAdapter(
        fragmentManager: FragmentManager, lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return if (position == 1) {
                MeTabFragment.newInstance(1)
            } else {
                MeTabFragment.newInstance(0)
            }
        }

        override fun getItemCount(): Int {
            return 2
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun initView(savedInstanceState: Bundle?) {
        prepare()
        // Tab 和 TabContent 创建和初始化
        setupTabs()

        val ibtnSetting = requireView().findViewById<QMUIAlphaImageButton>(R.id.ibtn_setting)
        a_2.b(ibtnSetting) {
            navigateTo(activityClass = SettingActivity::class.java)
        }


    }

    override fun onResume() {
        super.onResume()
        val userInfo = UserInfoStore.getUserInfo();
        // Avatar and nickname change only when a user is stored; otherwise the previous values
        // stay.
        if (userInfo != null) {
            Glide.with(this).load(userInfo.avatar)
                .placeholder(R.drawable.avatar_suggest_demo_1)
                .into(requireView().findViewById<QMUIRadiusImageView>(R.id.iv_avatar))
            requireView().findViewById<TextView>(R.id.tv_nickname).text = userInfo.nickname
        }
        requireView().findViewById<TextView>(R.id.tv_balance).text =
            format2(((UserInfoStore.getUserInfo()?.wallet ?: 0) / 100f))
        requireView().findViewById<TextView>(R.id.tv_coin).text =
            UserInfoStore.getUserInfo()?.coin.toString()
    }

    private fun prepare() {
    }

    private fun setupTabs() {
        val adapter =
            PagerAdapter(childFragmentManager, lifecycle)
        val avatarView = requireView().findViewById<QMUIRadiusImageView>(R.id.iv_avatar)

        // The block passes its argument to AvatarClickListener, which starts a login request.
        a_2.b(avatarView) { AvatarClickListener(it) }

        // Fills the same balance and coin values as onResume does.
        requireView().findViewById<TextView>(R.id.tv_balance).text =
            format2(((UserInfoStore.getUserInfo()?.wallet ?: 0) / 100f))
        requireView().findViewById<TextView>(R.id.tv_coin).text =
            UserInfoStore.getUserInfo()?.coin.toString()
        requireView().findViewById<ViewPager2>(R.id.vp_content).adapter = adapter
        // autoRefresh false means tabs are not rebuilt when adapter data changes. attach() must
        // come after the ViewPager2 adapter is set.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tab_me),
            requireView().findViewById<ViewPager2>(R.id.vp_content), false, TabTitleStrategy
        ).attach()


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
