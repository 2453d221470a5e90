/*
 * Hosts one DPSdk profile page as a child fragment, chosen by the "type" argument from
 * newInstance: 0 adds the favorite-video page at once, and any other value adds the focus page
 * after a 500 ms delay. Loading starts in one of two ways: in initView when DPSdk already reports
 * a successful init, or later when EventCenter hands the registered listener a ForegroundTask
 * whose foreground flag is set. The loaded flag lets only the first of these add a page.
 */
package com.zensator.page.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetUserProfileParam
import com.ds.common.base.BaseFragment
import com.zensator.todo.base.BaseViewModel
import com.alralin.common.utility.queue.EventCenter
import com.alralin.common.utility.queue.QueueTask
import com.alralin.common.utility.queue.TaskListener
import com.alralin.common.utility.queue.variant.ForegroundTask

class MeTabFragment : BaseFragment<BaseViewModel>() {

    private var viewCache6: HashMap<String, String>? = null
    private var loaded = false
    private val listener = ProfileStateListener()

    private inner class ProfileStateListener : TaskListener {
        override fun onTask(task: QueueTask?) {
            // Callbacks that arrive while the fragment is detached or not added are dropped,
            // because loadTabContent needs arguments and childFragmentManager.
            if (!isDetached && this@MeTabFragment.isAdded) {
                if (task is ForegroundTask && task.foreground) {
                    loadTabContent()
                }
            }
        }
    }

    private fun loadTabContent() {
        // Both initView and every matching ForegroundTask can reach this point, so without the
        // flag a second page would be added on top of the first in frameLayoutId.
        if (loaded) {
            return
        }
        loaded = true
        // With no arguments bundle this is null rather than 0, so control falls to the focus-page
        // branch. A bundle without the key yields 0.
        if (arguments?.getInt("type") == 0) {
            //视频
            val videoParams = DPWidgetUserProfileParam.get()
                .pageType(DPWidgetUserProfileParam.PageType.USER_FAVORITE_VIDEO_PAGE)
                .width(0).height(0)
            val videoFragment = DPSdk.factory().create(videoParams).fragment
            // commitAllowingStateLoss lets the add run even after the host's state was saved, in
            // which case the transaction may not be restored.
            childFragmentManager.beginTransaction()
                .add(R.id.frameLayoutId, videoFragment, "favouriteVide")
                .commitAllowingStateLoss()
        } else {
            //关注
            Handler(Looper.getMainLooper()).postDelayed({
                // The fragment may have been removed during the 500 ms wait, so its state is
                // checked again before childFragmentManager is used.
                if (isDetached || !isAdded) return@postDelayed
                val focusParams = DPWidgetUserProfileParam.get()
                    .pageType(DPWidgetUserProfileParam.PageType.USER_FOCUS_PAGE)
                    .width(0).height(0)
                val focusFragment = DPSdk.factory().create(focusParams).fragment
                childFragmentManager.beginTransaction()
                    .add(R.id.frameLayoutId, focusFragment, "followingList")
                    .commitAllowingStateLoss()
            }, 500)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Passed in before the init check so a later callback can still load; matched by
        // unregister(listener) in onDestroy.
        EventCenter.getInstance().register(listener)
        if (DPSdk.isInitSuccess()) {//初始化
            loadTabContent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventCenter.getInstance().unregister(listener)
    }

    companion object {
        /**
         * 0 喜欢
         * 1 关注
         */
        fun newInstance(type: Int): MeTabFragment {
            // The type goes into arguments rather than a field so that it survives when the
            // fragment is re-created from saved state.
            return MeTabFragment().apply {
                arguments = Bundle().also {
                    it.putInt("type", type)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me_tab
    }

    override fun onResume() {
        super.onResume()
    }

    override fun clearViewCache() {
        viewCache6?.clear()
    }
}
