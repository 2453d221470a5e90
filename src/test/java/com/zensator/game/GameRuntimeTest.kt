/*
 * Checks that starting the application leaves the game runtime initialised, with its app id,
 * logger service and app log ready, and that opening by schema starts MiniGameHostActivity. The
 * schema test then builds that activity from the started intent and waits both for the engine's
 * native-library error and for the meta request. It then sends two more schemas: one with a
 * non-numeric toolbarStyle, which still opens, and one with no app_id, which starts nothing.
 */
package com.zensator.game

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.g3.registry.PluginManager
import com.bytedance.pangolin.game.AlralinGameSDK
import com.bytedance.pangolin.game.SdkConfigStore
import com.bytedance.pangolin.game.applog.AppLogManager
import com.tt.miniapp.MiniGameHostActivity
import com.tt.miniapphost.AppbrandSupport
import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import com.zensator.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start initialises the game runtime; a schema opens a game. */
@RunWith(RobolectricTestRunner::class)
class GameRuntimeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    @Test
    fun startInitialisesTheRuntimeWithTheAppsValues() {
        // Idling the main looper first lets the queued start-up work finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppbrandSupport.inst().isAppbrandInit())
        assertEquals("YOUR_APPLOG_APP_ID", SdkConfigStore.INSTANCE.getAppId())
        assertNotNull(PluginManager.getInstance().getService(BdpLogger::class.java))
        assertTrue(AppLogManager.isAppLogReady())
    }

    @Test
    fun schemaOpensTheGameScreen() {
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A plain, fully set-up Activity serves as the context that opens the schema.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AlralinGameSDK.openFromSchema(activity, "sslocal://microgame?version=v2&app_id=tt0001&launch_from=test")
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the intent off the shadow's queue, so each later check sees
        // only the next start.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MiniGameHostActivity::class.java.name, intent.component!!.className)
        // the launch runs up to the engine, whose native library this machine lacks
        var engineError: Throwable? = null
        // A default uncaught-exception handler records the engine's error for the wait below.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> engineError = e }
        val game = Robolectric.buildActivity(MiniGameHostActivity::class.java, intent).setup().get()
        assertNotNull(game.findViewById(com.tt.miniapp.R.id.microapp_m_game_root))
        idleUntil { engineError != null }
        assertTrue(engineError is UnsatisfiedLinkError && engineError!!.message!!.contains("com.he.Helium"))
        // the launch asks for the game's meta, which the server doesn't have: it stays on its loading screen
        idleUntil { server.server.requests.any { it.startsWith("GET /api/apps/meta?appid=tt0001") } }
        assertEquals("launching", com.bytedance.bdp.LaunchStateTracker.getInstance().launchState)

        // a toolbar style that is no number is left out, and the game still opens
        AlralinGameSDK.openFromSchema(activity, "sslocal://microgame?version=v2&app_id=tt0001&launch_from=test&toolbarStyle=x")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MiniGameHostActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        AlralinGameSDK.openFromSchema(activity, "sslocal://microgame?version=v2")
        shadowOf(Looper.getMainLooper()).idle()
        // With no app_id the schema starts no activity, so the queue is empty.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
