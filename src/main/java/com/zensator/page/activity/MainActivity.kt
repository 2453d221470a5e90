/*
 * Hosts four pages in a ViewPager2 tied to a QMUI tab segment, and exits only on a second back
 * press. initView builds the pager adapter and links tab_main to vp_content through e_2, with a
 * callback that returns one QMUITab per position. onBackPressed, ExitTask and onDestroy share
 * exitTimer, exitTask and exitPending: the first press arms them, the task clears them, and
 * onDestroy cancels them.
 */
package com.zensator.page.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zensator.bean.AppVersionBean
import com.zensator.lvideo.R
import com.zensator.page.fragment.HomeFragment
import com.zensator.page.fragment.MeFragment
import com.zensator.page.fragment.TaskFragment
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.util.show
import com.zensator.util.dp2px
import com.zensator.util.toColorRes
import com.zensator.viewmodel.MainViewModel
import com.alralin.business.media.view.DrawFragment
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.qmuiteam.qmui.widget.tab.e_2
import java.util.Timer
import java.util.TimerTask

class MainActivity : BaseActivity<MainViewModel>() {

    /**
     * Set to null whenever the task runs or the activity is destroyed, so a cancelled Timer is
     * never scheduled again and the next press builds a new one.
     */
    private var exitTimer: Timer? = null
    private var exitTask: ExitTask? = null
    private var exitPending = false

    // Resets the "press back again to exit" state when no second press came in time
    inner class ExitTask : TimerTask() {
        override fun run() {
            exitPending = false
            exitTimer?.cancel()
            exitTask?.cancel()
            exitTimer = null
            exitTask = null
        }
    }

    override fun onBackPressed() {
        if (exitTimer == null) {
            exitTimer = Timer()
            exitTask = ExitTask()
        }

        // Example: a press at 0 ms shows the toast and schedules the reset for 1000 ms. A second
        // press at 600 ms finishes the activity, while one at 1200 ms comes after the reset and
        // counts as a first press.
        if (!exitPending) {
            exitPending = true
            "再按一次退出".show()
            exitTimer?.schedule(exitTask, 1000)
        } else {
            finish()
        }
    }

    /**
     * Cancels a pending reset so the task does not run on the timer thread after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        exitTimer?.run {
            cancel()
            exitTimer = null
        }
        exitTask?.run {
            cancel()
            exitTask = null
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun isImmersive(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        val tab_main = findViewById<QMUITabSegment>(R.id.tab_main)
        val builder = tab_main.tabBuilder.f(1)
            .b(R.color.tab_normal.toColorRes(), R.color.tab_selected.toColorRes())
            .g(2.dp2px())

        val vp_content = findViewById<ViewPager2>(R.id.vp_content)
        // Turns off swipe paging, so dragging the content does not change the page.
        vp_content.isUserInputEnabled = false

        vp_content.adapter = PagerAdapter(supportFragmentManager, lifecycle)

        e_2(this, tab_main, vp_content, object : e_2.b_2 {
            // The same builder is reused for each position, with only the label string changing;
            // any position past 3 gets the label of position 3.
            override fun a(position: Int): QMUITab {
                return when(position){
                    0-> builder.i("首页").a(this@MainActivity)
                    1-> builder.i("视频").a(this@MainActivity)
                    2-> builder.i("赚钱").a(this@MainActivity)
                    3-> builder.i("我").a(this@MainActivity)
                    else -> builder.i("我").a(this@MainActivity)
                }
            }

        }).a(false)

        viewModel.appVersion.observe(this, Observer<AppVersionBean> { })
    }

    /**
     * Serves exactly four pages, and each createFragment call returns a new instance; the else
     * branch is reached only for indexes outside 0 to 3.
     */
    class PagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0-> DrawFragment()
                1-> HomeFragment()
                2-> TaskFragment()
                3-> MeFragment()
                else -> DrawFragment()
            }
        }
    }
}
