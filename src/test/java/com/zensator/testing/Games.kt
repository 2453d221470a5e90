/*
 * Helpers for opening a mini game in tests. openGameBySchema asks the game SDK to open a schema
 * from a host activity. Afterwards openGameScreen or openInstalledGame builds the activity that
 * this started and runs the launch until the engine thread fails. callSync and ttpkg build API
 * calls and package bytes for the game code to consume. Both openers replace the default uncaught
 * exception handler, and they do not restore it.
 */
package com.zensator.testing

import android.Manifest
import android.app.Activity
import com.bytedance.bdp.JsApiDispatcher
import com.bytedance.bdp.JsScopeHolder
import com.bytedance.bdp.JsonWrapper
import com.bytedance.bdp.LaunchStateTracker
import com.bytedance.pangolin.game.AlralinGameSDK
import com.he.jsbinding.JsObject
import com.he.jsbinding.JsScopedContext
import com.tt.miniapp.MiniGameHostActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Opens the game of [schema] from a host activity, as the host app does; the app holds the storage
 * permission the runtime asks for, and any other [permissions] given.
 */
fun openGameBySchema(vararg permissions: String, schema: String = "sslocal://microgame?version=v2&app_id=tt0001&launch_from=test") {
    idleMain(2)
    // The permissions are granted before the open call, because the runtime asks for them while
    // opening.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, *permissions)
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    AlralinGameSDK.openFromSchema(activity, schema)
    idleMain(2)
}

/**
 * Builds the game screen the schema started and waits until its launch has run up to the engine,
 * whose native library this machine lacks.
 */
fun openGameScreen(): ActivityController<MiniGameHostActivity> {
    var engineError: Throwable? = null
    // The engine thread dies with an uncaught exception; recording it here both keeps the test
    // alive and marks the point at which the wait below can stop.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> engineError = e }
    val game = Robolectric.buildActivity(MiniGameHostActivity::class.java,
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
    // If no error comes within ten seconds, idleUntil returns anyway and the controller is still
    // returned.
    idleUntil { engineError != null }
    return game
}

/**
 * Builds the screen the schema started and runs the launch until the game's packages are installed and its
 * script is loading: the engine's thread dies loading the native library this machine lacks, and the game
 * script can't be posted to it.
 */
fun openInstalledGame() {
    // Every uncaught exception is ignored, including the engine thread's.
    Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
    try {
        openStarted()
        idleUntil { LaunchStateTracker.getInstance().launchState == "cp_js_loading" }
    } catch (e: IllegalStateException) {
        // Only the looper-death error that Robolectric raises when the engine's thread has died is
        // swallowed; any other IllegalStateException is rethrown.
        if (e.message != "Looper thread has died due to an uncaught exception") throw e
    }
}

/** Calls a synchronous API as the game's script does; its answer comes back at once. */
fun callSync(api: String, params: String): JsObject =
    JsApiDispatcher.dispatch(api, JsonWrapper(JSONObject(params)), JsScopeHolder(JsScopedContext()))

/**
 * A package as the decoder reads it: "TPKG", version, file count, per file the position of its
 * path, its offset and size, then the paths (length and UTF-8 bytes), then the files' bytes.
 */
fun ttpkg(files: Map<String, String>): ByteArray {
    // Paths and contents follow the map's iteration order, so names[i] and data[i] belong to the
    // same file.
    val names = files.keys.map { it.toByteArray() }
    val data = files.values.map { it.toByteArray() }
    // The header takes 12 bytes (magic, version, count), and each file entry takes three 4-byte
    // ints. With two files, the first path starts at 36.
    var at = 12 + 12 * files.size
    // Each path is stored as a 4-byte length followed by its bytes; also returns the offset before
    // advancing it. For example, "a.js" at 36 moves the next path to 44.
    val namesAt = names.map { at.also { _ -> at += 4 + it.size } }
    // File contents follow the last path, using the same running offset.
    val dataAt = data.map { at.also { _ -> at += it.size } }
    val out = ByteArrayOutputStream()
    DataOutputStream(out).apply {
        // writeBytes keeps only the low byte of each char, which suits the ASCII magic;
        // DataOutputStream writes its ints big-endian.
        writeBytes("TPKG"); writeInt(2); writeInt(files.size)
        for (i in names.indices) { writeInt(namesAt[i]); writeInt(dataAt[i]); writeInt(data[i].size) }
        names.forEach { writeInt(it.size); write(it) }
        data.forEach { write(it) }
    }
    return out.toByteArray()
}
