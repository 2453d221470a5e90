/*
 * Covers the cross-cutting helpers. Task tracking is captured by the RecordedEvents shadow
 * installed through @Config. The cookie is checked as it passes through ConfigStore, the three
 * executors and the coroutine helpers are checked for what they run, and the event queue is
 * checked for how it delivers. The class starts as a repeat run, so the gated analytics SDK is set
 * up before the tracker is called.
 */
package com.zensator.common

import com.alralin.common.utility.queue.EventCenter
import com.alralin.common.utility.queue.QueueTask
import com.alralin.common.utility.queue.TaskListener
import com.alralin.common.utility.queue.variant.BackgroundTask
import com.alralin.common.utility.queue.variant.ForegroundTask
import com.zensator.analytics.UmengTracker
import com.zensator.baselib.utils.MConfig
import com.zensator.common.thread.ThreadUtils
import com.zensator.component.task.coroutine.taskHeartbeat
import com.zensator.component.task.coroutine.taskOrder
import com.zensator.config.ConfigStore
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.testing.HostApplication
import com.zensator.testing.RecordedEvents
import com.zensator.testing.idleMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Analytics, the config store, executors, coroutine task helpers and the event queue. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.umeng.analytics"], shadows = [RecordedEvents::class])
class PlumbingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            HostApplication.previousRun = true
        }
    }

    @Test
    fun taskTrackingReachesTheAnalyticsSdk() {
        // Each tracked event carries the oaid read from UserInfoStore at the moment of tracking.
        UserInfoStore.oaid = "oaid-7"
        UmengTracker.trackTaskStart()
        UmengTracker.trackTaskClick("100101")
        UmengTracker.trackTaskPause()
        // The shadow records each event as a map with its name and fields, in call order.
        assertEquals(listOf(
            mapOf("oaid" to "oaid-7", "event" to "task_page_start"),
            mapOf("oaid" to "oaid-7", "taskCode" to "100101", "event" to "task_click_event"),
            mapOf("oaid" to "oaid-7", "event" to "task_page_pause")), RecordedEvents.EVENTS)
    }

    @Test
    fun cookieIsKeptInTheStoreAndReadsEmptyWhenUnset() {
        // An unset cookie reads as an empty string. Setting it writes through to ConfigStore under
        // the "cookie" key.
        assertEquals("", MConfig.cookie)
        MConfig.cookie = "sid=42"
        assertEquals("sid=42", MConfig.cookie)
        assertEquals("sid=42", ConfigStore.getInstance().getString("cookie", ""))
        assertEquals("940811", MConfig.getUserId())
    }

    @Test
    fun executorsRunWorkAndTheCoroutineHelpersKeepTheirCountAndOrder() {
        // One latch count for each executor: each must run its task within five seconds.
        val done = CountDownLatch(3)
        ThreadUtils.getBusinessExecutor().execute { done.countDown() }
        ThreadUtils.getNetworkExecutor().execute { done.countDown() }
        ThreadUtils.getDownloadExecutor().execute { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))

        val calls = mutableListOf<String>()
        runBlocking {
            // taskHeartbeat runs its block the given number of times, so 3 gives three beats and 0
            // gives none. Inside runBlocking the calls run one after another, so "after" comes
            // last.
            taskHeartbeat(3, 10) { calls.add("beat") }
            taskHeartbeat(0, 10) { calls.add("never") }
            taskOrder(10) { calls.add("after") }
        }
        assertEquals(listOf("beat", "beat", "beat", "after"), calls)
    }

    @Test
    fun eventQueueDeliversPostedTasksInOrderToRegisteredListenersOnly() {
        idleMain() // the start-up's own events have gone by
        val seen = mutableListOf<String>()
        val listener = object : TaskListener {
            override fun onTask(task: QueueTask) {
                seen.add(if (task is ForegroundTask) "fg:${task.foreground}" else "bg:${(task as BackgroundTask).background}")
            }
        }
        EventCenter.getInstance().register(listener)
        // The listener is registered twice, yet each task is still delivered once, as the
        // two-entry list below shows.
        EventCenter.getInstance().register(listener)
        EventCenter.getInstance().post(ForegroundTask(true))
        EventCenter.getInstance().post(BackgroundTask(false))
        assertTrue(seen.isEmpty()) // delivered on the main thread, not inline
        // Two idle passes let both posted tasks reach the listener in the order they were posted.
        idleMain(2)
        assertEquals(listOf("fg:true", "bg:false"), seen)
        EventCenter.getInstance().unregister(listener)
        // After unregistering, a posted task is no longer delivered, so the count stays at two.
        EventCenter.getInstance().post(ForegroundTask(false))
        idleMain(2)
        assertEquals(2, seen.size)
    }
}
