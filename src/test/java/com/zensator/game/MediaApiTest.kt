/*
 * Drives a running game's script APIs straight through its mini-app context, with Robolectric
 * shadows in place of the location manager, vibrator and media player. Every helper needs a live
 * mini-app context, so each test opens a game before its first call. The first test gathers all
 * answers before asserting, the second plays two audio instances of one source, and the third
 * checks which data source each packaged sound hands the player and the duration that comes back.
 */
package com.zensator.game

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Vibrator
import com.bytedance.bdp.EventData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.AppbrandApplicationImpl
import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.callSync
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openGameScreen
import com.zensator.testing.openInstalledGame
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.ttpkg
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * APIs of an opened game: location from the location manager, vibrate, reportAnalytics, sub-package tasks,
 * audio state and operations on an instance, and the host bridge; each with an ill-formed call's error.
 */
@RunWith(RobolectricTestRunner::class)
class MediaApiTest {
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
     * Returns whatever the result listener stored by the time idleMain(1) returns, or null if it
     * has not fired; the !! on the context throws when no game is open.
     */
    private fun callAsync(api: String, params: String): JSONObject? {
        val runtime = AppbrandApplicationImpl.getInst().getMiniAppContext()!!
        var answer: JSONObject? = null
        runtime.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, api, EventData(JSONObject(params)))
            .setResultListener { answer = it.toJson() }.build())
        idleMain(1)
        return answer
    }

    private fun errMsg(api: String, params: String) = callSync(api, params).getString("errMsg")

    private fun asyncMsg(api: String, params: String) = callAsync(api, params)!!.getString("errMsg")

    @Test
    fun locationVibrateReportingSubPackagesAudioAndHostBridge() {
        openGameBySchema()
        val app = RuntimeEnvironment.getApplication()

        // location: refused without the permission, else the latest fix of any provider
        val denied = asyncMsg("getLocation", "{}")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.2; longitude = 16.37; accuracy = 5f; time = 1000 })
        val gps = callAsync("getLocation", "{}")!!
        // The network fix is newer (time 2000 against the GPS fix's 1000), so the next call
        // reports it: latitude 47.07 and accuracy 40 rather than 48.2 and 5.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 47.07; longitude = 15.44; accuracy = 40f; time = 2000 })
        val network = callAsync("getLocation", "{}")!!

        // vibrate: a short and a long buzz of the device's vibrator
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        val short = asyncMsg("vibrateShort", "{}")
        // The shadow vibrator keeps only the latest vibration's length, so it is read right after
        // each call: 30 ms for the short buzz, then 400 ms for the long one.
        val shortMs = vibrator.milliseconds
        val long = asyncMsg("vibrateLong", "{}")
        val longMs = vibrator.milliseconds

        // reporting, sub-packages, audio state
        val report = errMsg("reportAnalytics", """{"event":"level_up","value":{"level":7}}""")
        val reportNoValue = errMsg("reportAnalytics", """{"event":"level_up"}""")
        val subNoName = asyncMsg("createLoadSubPackageTask", "{}")
        // A name the opened game does not declare gets module not found, not the missing-name
        // error.
        val subUnknown = asyncMsg("createLoadSubPackageTask", """{"name":"stage2"}""")
        val audio = callSync("createAudioInstance", "{}")
        val audioId = audio.getString("audioId")
        // The audioId goes into the JSON unquoted, so it must be numeric for the params to parse.
        val stateUnset = errMsg("getAudioState", """{"audioId":$audioId}""")
        val stateNoId = errMsg("getAudioState", "{}")

        // host bridge: a method needs the game screen
        val hostNoMethod = asyncMsg("callHostMethod", "{}")
        val hostNoScreen = asyncMsg("callHostMethod", """{"method":"_show_gold_float_btn_"}""")
        // with the game screen up, the method reaches the host bridge
        openGameScreen()
        // With the screen up the call passes the activity check and then fails, because these
        // params carry no extra with float_btn_info.
        val hostFloat = asyncMsg("callHostMethod", """{"method":"_show_gold_float_btn_"}""")
        val hostUnknown = asyncMsg("callHostMethod", """{"method":"noSuchMethod"}""")

        assertEquals("getLocation:fail system auth deny", denied)
        assertEquals("getLocation:ok", gps.getString("errMsg"))
        assertEquals(48.2, gps.getDouble("latitude"), 1e-9)
        assertEquals(16.37, gps.getDouble("longitude"), 1e-9)
        assertEquals(47.07, network.getDouble("latitude"), 1e-9)
        assertEquals(40.0, network.getDouble("accuracy"), 1e-9)

        assertEquals("vibrateShort:ok", short)
        assertEquals(30L, shortMs)
        assertEquals("vibrateLong:ok", long)
        assertEquals(400L, longMs)

        assertEquals("reportAnalytics:ok", report)
        assertEquals("reportAnalytics:fail param value is required", reportNoValue)

        assertEquals("createLoadSubPackageTask:fail param name is required", subNoName)
        assertEquals("createLoadSubPackageTask:fail module not found", subUnknown)

        assertEquals("createAudioInstance:ok", audio.getString("errMsg"))
        assertEquals("getAudioState:fail Failed to get audio state info.", stateUnset)
        assertEquals("getAudioState:fail param audioId is required", stateNoId)

        assertEquals("callHostMethod:fail param method is required", hostNoMethod)
        assertEquals("callHostMethod:fail activity is null", hostNoScreen)
        assertEquals("callHostMethod:fail float_btn_info is null", hostFloat)
        assertEquals("callHostMethod:fail host method not supported: noSuchMethod", hostUnknown)
    }

    @Test
    fun operateAudioDrivesTheInstanceOfItsId() {
        openGameBySchema()
        // two instances of one remote source; each operation reaches only the instance named
        val src = server.server.url() + "audio/theme.mp3"
        // Registers the URL with the shadow player at 4000 ms, so both instances can load the one
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(src), ShadowMediaPlayer.MediaInfo(4000, 0))
        val (a, b) = List(2) { callSync("createAudioInstance", "{}").getString("audioId") }
        val set = listOf(a, b).map { asyncMsg("setAudioState", """{"audioId":$it,"src":"$src"}""") }
        idleMain(2)
        // Pairs an instance's src with its paused flag as getAudioState reports them, the flag
        // coming back as the string true or false.
        fun paused(id: String) = callSync("getAudioState", """{"audioId":$id}""").let { it.getString("src") to it.getString("paused") }
        val playA = asyncMsg("operateAudio", """{"audioId":$a,"operationType":"play"}""")
        // Playing a leaves b paused: a reports false, b true, so the operation reached only a.
        val afterPlayA = paused(a) to paused(b)
        val playB = asyncMsg("operateAudio", """{"audioId":$b,"operationType":"play"}""")
        val pauseA = asyncMsg("operateAudio", """{"audioId":$a,"operationType":"pause"}""")
        val afterPauseA = paused(a) to paused(b)
        val unknown = asyncMsg("operateAudio", """{"audioId":$a,"operationType":"rewind"}""")

        assertEquals(listOf("setAudioState:ok", "setAudioState:ok"), set)
        assertEquals("operateAudio:ok", playA)
        assertEquals((src to "false") to (src to "true"), afterPlayA)
        assertEquals("operateAudio:ok", playB)
        assertEquals("operateAudio:ok", pauseA)
        assertEquals((src to "true") to (src to "false"), afterPauseA)
        assertEquals("operateAudio:fail param operationType is invalid", unknown)
    }

    @Test
    fun packagedAudioReachesThePlayerAsAFileOnDisk() {
        // Each sound's text is distinct, so a file on disk can be told apart by its bytes alone,
        // and the text's length sets its duration.
        val sounds = mapOf("sfx/bell.mp3" to "bell sound bytes", "music/theme.mp3" to "theme music, a longer file")
        server.server.miniApps.putPackage("sounds-1", ttpkg(mapOf("game.js" to "", "app-config.json" to "{}") + sounds))
        server.server.miniApps.putApp("tt0004", "Sound Check", "1.0.0", 2, mapOf("__APP__" to "sounds-1"))
        // the player knows a file on disk by its bytes: each packaged sound lasts its length in seconds
        val dataDir = File(RuntimeEnvironment.getApplication().applicationInfo.dataDir)
        val given = mutableListOf<String>()
        // Called for each data source a player is given: finds a file under the data directory
        // with that path, names the packaged sound whose text it holds, and records that name,
        // else the raw src it matches, else a question mark.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val file = dataDir.walk().firstOrNull { it.isFile && DataSource.toDataSource(it.absolutePath) == source }
            val name = sounds.entries.firstOrNull { file?.readText() == it.value }?.key
            val remote = server.server.url() + "audio/theme.mp3"
            given.add(name ?: listOf("sfx/none.mp3", remote).firstOrNull { DataSource.toDataSource(it) == source } ?: "?")
            // One second per character: bell sound bytes has 16, so 16000 ms, reported as 16.0,
            // and the theme's 26 characters give 26.0; the remote URL gets 7000 ms, and any other
            // source null, leaving the player no info.
            name?.let { ShadowMediaPlayer.MediaInfo(sounds.getValue(it).length * 1000, 0) }
                ?: ShadowMediaPlayer.MediaInfo(7000, 0).takeIf { source == DataSource.toDataSource(remote) }
        }
        openGameBySchema(schema = "sslocal://microgame?version=v2&app_id=tt0004&launch_from=test")
        openInstalledGame()
        val runtime = ScriptRuntime.install()
        val srcs = listOf("sfx/bell.mp3", "music/theme.mp3", "sfx/none.mp3", server.server.url() + "audio/theme.mp3")
        // Callback ids 10*i+1 and 10*i+2 keep every call apart: 1 and 2 for the first source, up
        // to 31 and 32 for the remote one.
        val answers = srcs.mapIndexed { i, src ->
            val audioId = runtime.call("createAudioInstance", "{}", 10 * i + 1)!!.getString("audioId")
            val set = runtime.call("setAudioState", """{"audioId":$audioId,"src":"$src"}""", 10 * i + 2)!!.getString("errMsg")
            idleMain(2)
            set to callSync("getAudioState", """{"audioId":$audioId}""").let { if (it.getString("errMsg") == "getAudioState:ok") it.getString("duration") else null }
        }

        // Sources arrive in call order: each packaged path as a file matched by its bytes, and
        // sfx/none.mp3, which the package lacks, as its raw path.
        assertEquals(srcs, given)
        assertEquals(listOf("setAudioState:ok" to "16.0", "setAudioState:ok" to "26.0"), answers.take(2))
        // The package has no sfx/none.mp3 and the provider gives no info for it, so setting that
        // src fails.
        assertTrue(answers[2].first.startsWith("setAudioState:fail"))
        assertEquals("setAudioState:ok" to "7.0", answers[3])
    }
}
