package com.zensator.testing

import android.Manifest
import android.app.Activity
import com.bytedance.bdp.JsApiDispatcher
import com.bytedance.bdp.JsScopeHolder
import com.bytedance.bdp.JsonWrapper
import com.bytedance.pangolin.game.AlralinGameSDK
import com.he.jsbinding.JsObject
import com.he.jsbinding.JsScopedContext
import com.tt.miniapp.MiniGameHostActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Opens the game of [schema] from a host activity, as the host app does; the app holds the storage
 * permission the runtime asks for, and any other [permissions] given.
 */
fun openGameBySchema(vararg permissions: String, schema: String = "sslocal://microgame?version=v2&app_id=tt0001&launch_from=test") {
    idleMain(2)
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
    Thread.setDefaultUncaughtExceptionHandler { _, e -> engineError = e }
    val game = Robolectric.buildActivity(MiniGameHostActivity::class.java,
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
    idleUntil { engineError != null }
    return game
}

/** Calls a synchronous API as the game's script does; its answer comes back at once. */
fun callSync(api: String, params: String): JsObject =
    JsApiDispatcher.dispatch(api, JsonWrapper(JSONObject(params)), JsScopeHolder(JsScopedContext()))
