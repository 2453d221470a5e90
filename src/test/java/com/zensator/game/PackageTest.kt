/*
 * Follows one game, tt0002, from preload to update in a single test whose steps depend on each
 * other. The preload fills the launch cache the launch then reads from, and the launch's update
 * check is held on a paused background looper until the server has a newer version. Sub-package
 * tasks and script loads go through the JS bridge and the runtime installed after the launch, and
 * package contents are read through StreamLoaderHelper off the main thread.
 */
package com.zensator.game

import android.Manifest
import com.bytedance.bdp.AppDataManager
import com.bytedance.bdp.HandlerThreadUtil
import com.bytedance.bdp.LaunchStateTracker
import com.bytedance.bdp.bdpplatform.Bdp
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.JsRuntime
import com.tt.miniapp.launchcache.AsyncUpdateManager
import com.tt.miniapp.streamloader.StreamLoaderHelper
import com.tt.miniapphost.entity.PreloadInfo
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.idleUntil
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openInstalledGame
import com.zensator.testing.ttpkg
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileNotFoundException
import java.security.MessageDigest
import java.util.concurrent.Executors

/**
 * Packages: a game preloaded from the stand-in server into the launch cache, launched from
 * that cache, its sub packages streamed in (one good, one malformed), and the update check.
 */
@RunWith(RobolectricTestRunner::class)
class PackageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    /**
     * Lower-case hex, two digits a byte, so always 32 characters; cached package files are named
     * with it plus .ttpkg.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    /** Package reads block until the bytes are there, so they run off the main thread. */
    private fun <T> offMain(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get()

    @Test
    fun preloadLaunchCacheSubPackagesAndUpdateCheck() {
        idleMain(2)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val apps = server.server.miniApps
        // linkedMapOf keeps the entries in this order inside the package; the config declares both
        // sub packages and the two apps the game can navigate to.
        val main = ttpkg(linkedMapOf(
            "game.js" to "GameGlobal.stage = 1",
            "app-config.json" to """{"subPackages":[{"name":"stage2","root":"stage2"},{"name":"stage3","root":"stage3"}],
                "navigateToMiniProgramAppIdList":["tt0002","tt0003"]}""",
            "images/logo.txt" to "logo"))
        val stage2 = ttpkg(mapOf("stage2/game.js" to "GameGlobal.stage = 2"))
        // Bytes that are not a ttpkg, so loading stage3 fails.
        val stage3 = "TPKX this is no package".toByteArray()
        apps.putPackage("main-1", main)
        apps.putPackage("stage2-1", stage2)
        apps.putPackage("stage3-1", stage3)
        // Keys are package roots, __APP__ for the main one, each naming a package put above;
        // tt0003 has none and serves only as a navigation target.
        val roots = linkedMapOf("__APP__" to "main-1", "stage2/" to "stage2-1", "stage3/" to "stage3-1")
        apps.putApp("tt0002", "Pixel Run", "1.0.0", 2, roots)
        apps.putApp("tt0003", "Block Drop", "2.0.0", 2, emptyMap())

        // preload: the host's list -> meta request -> main package streamed into the launch cache
        Bdp.getInst().preloadApp(listOf(PreloadInfo("sslocal://microgame?version=v2&app_id=tt0002&launch_from=test", 2)), null, null)
        val cache = File(app.filesDir, "bdp_launch_cache/tt0002")
        idleUntil { File(cache, "cache_info.json").exists() }
        val sourceTypes = JSONObject(File(cache, "cache_info.json").readText()).getJSONObject("source_type")
        // The cache records how each package arrived, keyed by file name; the main package came by
        // preload.
        assertEquals("preload", sourceTypes.getString("${md5(main)}.ttpkg"))
        assertTrue(cache.walk().any { it.name == "${md5(main)}.ttpkg" && it.readBytes().contentEquals(main) })

        // launch: the game opens; its meta gives the packages, and the main one comes from the launch cache;
        // its update check waits (on its paused thread) until the server holds a newer version
        val updateThread = shadowOf(HandlerThreadUtil.getBackgroundHandlerThread().looper).apply { pause() }
        openGameBySchema(schema = "sslocal://microgame?version=v2&app_id=tt0002&launch_from=test")
        openInstalledGame()
        val running = AppbrandApplicationImpl.getInst().appInfo
        assertEquals("Pixel Run" to "1.0.0", running.appName to running.version)
        assertEquals("GameGlobal.stage = 1", offMain { String(StreamLoaderHelper.readBytes("game.js")) })
        assertEquals("logo", offMain { String(StreamLoaderHelper.readBytes("images/logo.txt")) })
        // Only top-level names: the images directory is listed, not logo.txt inside it.
        assertEquals(setOf("game.js", "app-config.json", "images"), offMain { StreamLoaderHelper.listFiles("/") })
        assertEquals("cp_js_loading", LaunchStateTracker.getInstance().launchState)
        // the game's navigable apps, less itself, are the more-games list
        idleUntil { AppDataManager.getInstance().packageList.isNotEmpty() }
        assertEquals(listOf("Block Drop"), AppDataManager.getInstance().packageList.map { it.appInfo!!.appName })

        // sub packages through the JS bridge: stage2 streams in from the server, stage3 is malformed
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        // progressUpdate states are dropped, leaving one final state per task.
        fun states() = calls.filter { it[0] == "subscribeHandler" && it[1] == "onLoadSubPackageTaskStateChange" }
            .map { JSONObject(it[2] as String) }.filter { it.getString("state") != "progressUpdate" }
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        bridge.invoke("createLoadSubPackageTask", """{"name":"stage2"}""", 1)
        // Waiting for stage2's end before asking for stage3 fixes the order, so the destructuring
        // below takes stage2's state first.
        idleUntil { states().size == 1 }
        bridge.invoke("createLoadSubPackageTask", """{"name":"stage3"}""", 2)
        idleUntil { states().size == 2 }
        val (loaded, failed) = states()
        assertEquals("success", loaded.getString("state"))
        assertEquals("stage2", loaded.getString("moduleName"))
        assertEquals("GameGlobal.stage = 2", offMain { String(StreamLoaderHelper.readBytes("stage2/game.js")) })
        // the game's scripts reach the engine as their text; one the packages lack fails to load
        fun load(name: String): Exception? {
            var outcome: Result<Unit>? = null
            runtime.loadScript(name, object : JsRuntime.ScriptLoadCallback {
                override fun onSuccess() { outcome = Result.success(Unit) }
                override fun onFail(e: Exception) { outcome = Result.failure(e) }
            })
            idleUntil { outcome != null }
            return outcome!!.exceptionOrNull() as Exception?
        }
        assertEquals(listOf(null, null), listOf(load("game.js"), load("stage2/game.js")))
        assertTrue(load("stage9/game.js") is FileNotFoundException)
        // Only the two scripts that loaded were evaluated, in load order.
        assertEquals(listOf("GameGlobal.stage = 1", "GameGlobal.stage = 2"), runtime.evaluated)
        assertEquals("fail", failed.getString("state"))
        assertEquals("download error", failed.getString("errMsg"))
        // No file named by the malformed package's digest is in the launch cache.
        assertFalse(cache.walk().any { it.name == "${md5(stage3)}.ttpkg" })
        // the main package was fetched once (by the preload), the sub packages when asked for
        assertEquals(listOf("GET /ttpkg?name=main-1", "GET /ttpkg?name=stage2-1", "GET /ttpkg?name=stage3-1"),
            server.server.requests.filter { it.startsWith("GET /ttpkg") })

        // update check: after the install the launch asks the server again; a newer version's package
        // downloads, and the script hears of the update and then that it is ready
        val main2 = ttpkg(mapOf("game.js" to "GameGlobal.stage = 1", "app-config.json" to "{}"))
        apps.putPackage("main-2", main2)
        // Adding the pair replaces the __APP__ root, so version 1.1.0 keeps both sub packages but
        // points at main-2.
        apps.putApp("tt0002", "Pixel Run", "1.1.0", 2, roots + ("__APP__" to "main-2"))
        // Only now does the held update check run, and it finds 1.1.0 on the server.
        updateThread.unPause()
        fun heard(event: String) = calls.filter { it[0] == "subscribeHandler" && it[1] == event }.map { it[2] as String }
        idleUntil { heard("onUpdateReady").isNotEmpty() }
        val updates = AppbrandApplicationImpl.getInst().getService(AsyncUpdateManager::class.java)
        assertEquals("1.1.0", updates.getUpdateAppInfo()!!.version)
        assertTrue(server.server.requests.any { it.startsWith("GET /api/apps/meta?appid=tt0002&version_type=current&request_type=async") })
        // The newer package is saved byte for byte under the launch cache's 2_async directory.
        assertTrue(File(cache, "2_async/${md5(main2)}.ttpkg").readBytes().contentEquals(main2))
        assertTrue(JSONObject(heard("onCheckForUpdate").single()).getBoolean("hasUpdate"))
        assertEquals(1, heard("onUpdateReady").size)
    }
}
