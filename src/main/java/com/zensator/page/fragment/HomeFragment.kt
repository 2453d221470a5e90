package com.zensator.page.fragment

import android.os.Bundle
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.IDPWidget
import com.ds.common.base.BaseFragment
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseViewModel
import com.alralin.common.utility.d.b_2
import com.alralin.common.utility.d.c_2
import com.alralin.common.utility.d.d_2

class HomeFragment : BaseFragment<BaseViewModel>() {
    private var widget: IDPWidget? = null
    private var widgetLoaded = false

    override fun getLayoutId(): Int {
        return 2131493011
    }

    /**
     * The widgetLoaded guard makes this run once, even when the SDK event and the isInitSuccess
     * check both fire.
     */
    private fun showWidget() {
        if (widgetLoaded) {
            return
        }
        createWidget()
        widget?.let {
            // commitAllowingStateLoss lets the swap happen even when the SDK event arrives after
            // state is saved.
            parentFragmentManager.beginTransaction().replace(R.id.lay_container, it.fragment)
                .commitAllowingStateLoss()
        }
        widgetLoaded = true
    }

    private fun createWidget() {
        widget = com.alralin.business.media.a.a_2.h().a(
            DPWidgetGridParams.obtain()
                .cardStyle(2)
                .adListener(AdListener())
                .listener(GridListener())
        )
    }

    private val eventListener = object : d_2 {
        override fun a(event: c_2) {
            if (event is com.alralin.common.utility.d.e.a_2) {
                if (event.d) {
                    showWidget()
                }
            }
        }
    }

    /**
     * The listener is registered before the init check so that an SDK that finishes initializing
     * later still triggers showWidget.
     */
    override fun initView(savedInstanceState: Bundle?) {
        b_2.d().c(eventListener)
        if (DPSdk.isInitSuccess()) {
            showWidget() // sdk初始化成功后加载视频组件
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The widget is destroyed and the listener unregistered in onDestroy, matching the
        // registration in initView.
        widget?.destroy()
        b_2.d().i(eventListener)
    }

    companion object
}
