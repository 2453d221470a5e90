package com.zensator.game

import android.Manifest
import android.app.Activity
import com.bytedance.bdp.JsApiDispatcher
import com.bytedance.bdp.JsScopeHolder
import com.bytedance.bdp.JsonWrapper
import com.bytedance.pangolin.game.AlralinGameSDK
import com.he.jsbinding.JsScopedContext
import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** R03 developer APIs called in a JS scope, as the bridge's async callback runs them, for an opened game. */
@RunWith(RobolectricTestRunner::class)
class GameApiTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    private fun call(api: String, params: String) =
        JsApiDispatcher.dispatch(api, JsonWrapper(JSONObject(params)), JsScopeHolder(JsScopedContext()))

    @Test
    fun storageSetGetRemoveAndAnUnknownApi() {
        idleMain(2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AlralinGameSDK.openFromSchema(activity, "sslocal://microgame?version=v2&app_id=tt0001&launch_from=test")
        idleMain(2)
        assertEquals("setStorageSync:ok", call("setStorageSync", """{"key":"level","data":"7","dataType":"String"}""").getString("errMsg"))
        assertEquals("7", call("getStorageSync", """{"key":"level"}""").getString("data"))
        assertEquals("removeStorageSync:ok", call("removeStorageSync", """{"key":"level"}""").getString("errMsg"))
        assertEquals("getStorageSync:fail data not found, key == level", call("getStorageSync", """{"key":"level"}""").getString("errMsg"))
        assertEquals("noSuchApi:fail api is not supported", call("noSuchApi", "{}").getString("errMsg"))
    }
}
