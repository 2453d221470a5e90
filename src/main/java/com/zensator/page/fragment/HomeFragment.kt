/*
 * Hosts the SDK's video grid widget in a child fragment container and loads it at most once.
 * initView registers a listener with EventCenter and shows the widget immediately if DPSdk already
 * reports successful initialization. Otherwise a later ForegroundTask with foreground set triggers
 * it. widgetLoaded stops either path from adding a second widget, and onDestroy destroys the
 * widget and unregisters the listener.
 */
package com.zensator.page.fragment

import android.os.Bundle
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.IDPWidget
import com.ds.common.base.BaseFragment
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseViewModel
import com.alralin.business.media.dpwidget.VideoCardLoader
import com.alralin.common.utility.queue.EventCenter
import com.alralin.common.utility.queue.QueueTask
import com.alralin.common.utility.queue.TaskListener
import com.alralin.common.utility.queue.variant.ForegroundTask

class HomeFragment : BaseFragment<BaseViewModel>() {
    private var widget: IDPWidget? = null
    /**
     * Set after the first showWidget run even when createGrid returns null, so a null widget is
     * not requested again.
     */
    private var widgetLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    private fun showWidget() {
        if (widgetLoaded) {
            return
        }
        createWidget()
        widget?.let {
            // commitAllowingStateLoss lets the swap run even when the event arrives after state
            // was saved; the transaction is then lost on restore.
            childFragmentManager.beginTransaction().replace(R.id.lay_container, it.fragment)
                .commitAllowingStateLoss()
        }
        widgetLoaded = true
    }

    private fun createWidget() {
        widget = VideoCardLoader.getInstance().createGrid(
            DPWidgetGridParams.obtain()
                .cardStyle(2)
                .adListener(AdListener())
                .listener(GridListener())
        )
    }

    private val eventListener = object : TaskListener {
        override fun onTask(event: QueueTask) {
            // Other task types, and tasks with foreground false, are ignored.
            if (event is ForegroundTask) {
                if (event.foreground) {
                    showWidget()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventCenter.getInstance().register(eventListener)
        if (DPSdk.isInitSuccess()) {
            showWidget() // sdk初始化成功后加载视频组件
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        widget?.destroy()
        EventCenter.getInstance().unregister(eventListener)
    }

    companion object
}
