/*
 * Starts the app as a repeat run and checks that the services behind the first-run gate start, but
 * only once the main looper is idled. HostApplication.previousRun is set in a @BeforeClass hook
 * because Robolectric creates the application before each test body runs.
 */
package com.zensator.app

import android.os.Looper
import com.alralin.business.media.init.MediaInitHelper
import com.bytedance.applog.AppLog
import com.bytedance.sdk.dp.DPSdk
import com.zensator.MApplication
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On a repeat run: past the first-run gate the analytics, AppLog and the media SDK start. */
@RunWith(RobolectricTestRunner::class)
class RepeatStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            // Must be set before the application for this class is created. Set inside the test,
            // it would come too late to affect start-up.
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    @Test
    fun repeatRunInitialisesTheGatedServicesOnceTheMainThreadIsIdle() {
        // Before idling, the first-run flag is already off but the gated start-up has not run,
        // which shows it is posted to the main thread rather than run inline.
        assertFalse(UserInfoStore.isFirstRun)
        assertFalse(MApplication.initialized)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MApplication.initialized)
        assertTrue(DPSdk.isInitSuccess())
        assertTrue(MediaInitHelper.isDPInited)
        // AppLog must report the app id that the gated start-up configured.
        assertEquals("YOUR_APPLOG_APP_ID", AppLog.getAid())
    }
}
