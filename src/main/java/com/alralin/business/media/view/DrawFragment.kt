/*
 * Shows the content SDK's full-screen video widget in this tab and turns its playback events into
 * reports on DrawViewModel. The widget is built in initView when the SDK is already initialised,
 * otherwise when EventCenter delivers a foreground ForegroundTask to readyListener. A main-thread
 * Handler repeats watchMinute every WATCH_UNIT_MS while a video plays, and WatchListener starts
 * and stops it. onPause and onDestroy stop it too. onDestroy also destroys the widget and
 * unregisters the listener that initView registered.
 */
package com.alralin.business.media.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alralin.business.media.dpwidget.VideoCardLoader
import com.alralin.common.utility.queue.EventCenter
import com.alralin.common.utility.queue.QueueTask
import com.alralin.common.utility.queue.TaskListener
import com.alralin.common.utility.queue.variant.ForegroundTask
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.ds.common.base.BaseFragment
import com.zensator.lvideo.R
import com.zensator.viewmodel.DrawViewModel

/**
 * The first tab: the content SDK's draw (full-screen video) widget once the SDK is ready. Each
 * video started counts as one watch, and every minute of playback is reported as watch time.
 */
class DrawFragment : BaseFragment<DrawViewModel>() {
    private var widget: IDPWidget? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Re-posts itself after each report, so a minute is reported only once it has fully played: a
     * video paused at 90 s reports once, and because continuing restarts a full minute, its last
     * 30 s are never counted.
     */
    private val watchMinute = object : Runnable {
        override fun run() {
            viewModel.reportDuration()
            handler.postDelayed(this, WATCH_UNIT_MS)
        }
    }

    private val readyListener = object : TaskListener {
        override fun onTask(task: QueueTask) {
            if (task is ForegroundTask && task.foreground) {
                showWidget()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_draw

    override fun initView(savedInstanceState: Bundle?) {
        EventCenter.getInstance().register(readyListener)
        if (DPSdk.isInitSuccess()) {
            showWidget()
        }
    }

    private fun showWidget() {
        // The null check turns a second ready event into a no-op, while a null from createDraw2
        // leaves the field empty so a later event can try again; isAdded keeps a late event away
        // from childFragmentManager.
        if (widget != null || !isAdded) return
        widget = VideoCardLoader.getInstance().createDraw2(
            DPWidgetDrawParams.obtain().drawContentType(1).listener(WatchListener())
        )
        widget?.let {
            childFragmentManager.beginTransaction().replace(R.id.fl_draw, it.fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun startWatching() {
        // Removing first keeps a repeated play or continue from queuing a second runnable, which
        // would double the reports.
        handler.removeCallbacks(watchMinute)
        handler.postDelayed(watchMinute, WATCH_UNIT_MS)
    }

    private fun stopWatching() {
        handler.removeCallbacks(watchMinute)
    }

    private inner class WatchListener : IDPDrawListener() {
        override fun onDPVideoPlay(map: Map<String, Any>) {
            viewModel.submit()
            startWatching()
        }

        override fun onDPVideoContinue(map: Map<String, Any>) {
            startWatching()
        }

        override fun onDPVideoPause(map: Map<String, Any>) {
            stopWatching()
        }

        override fun onDPVideoOver(map: Map<String, Any>) {
            stopWatching()
        }
    }

    override fun onPause() {
        super.onPause()
        stopWatching()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopWatching()
        widget?.destroy()
        EventCenter.getInstance().unregister(readyListener)
    }

    companion object {
        const val WATCH_UNIT_MS = 60_000L

        @JvmStatic
        fun newInstance(): DrawFragment = DrawFragment()
    }
}
