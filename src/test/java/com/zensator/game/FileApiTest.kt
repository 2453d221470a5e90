package com.zensator.game

import android.Manifest
import android.app.Activity
import com.bytedance.bdp.JsApiDispatcher
import com.bytedance.bdp.JsScopeHolder
import com.bytedance.bdp.JsonWrapper
import com.bytedance.pangolin.game.AlralinGameSDK
import com.he.jsbinding.JsObject
import com.he.jsbinding.JsScopedContext
import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import org.json.JSONArray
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

/** R03 file system APIs in the game's sandbox (ttfile://user/...), called as the bridge's async callback runs them. */
@RunWith(RobolectricTestRunner::class)
class FileApiTest {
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

    private fun files(answer: JsObject): List<String> {
        val files = JSONArray(answer.getString("files"))
        return (0 until files.length()).map { files.getString(it) }.sorted()
    }

    @Test
    fun writeReadStatMkdirReaddirRenameUnlinkAndAPathOutsideTheSandbox() {
        idleMain(2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AlralinGameSDK.openFromSchema(activity, "sslocal://microgame?version=v2&app_id=tt0001&launch_from=test")
        idleMain(2)
        assertEquals("writeFileSync:ok", call("writeFileSync", """{"filePath":"ttfile://user/save.txt","data":"level 7","encoding":"utf8"}""").getString("errMsg"))
        val read = call("readFileSync", """{"filePath":"ttfile://user/save.txt","encoding":"utf8"}""")
        assertEquals("readFileSync:ok", read.getString("errMsg"))
        assertEquals("level 7", read.getString("data"))
        val stat = call("statSync", """{"path":"ttfile://user/save.txt"}""")
        assertEquals("statSync:ok", stat.getString("errMsg"))
        assertEquals("7", stat.getObject("stat").getString("size"))
        assertEquals("mkdirSync:ok", call("mkdirSync", """{"dirPath":"ttfile://user/slots"}""").getString("errMsg"))
        assertEquals(listOf("save.txt", "slots"), files(call("readdirSync", """{"dirPath":"ttfile://user"}""")))
        assertEquals("readdirSync:fail not a directory ttfile://user/save.txt",
            call("readdirSync", """{"dirPath":"ttfile://user/save.txt"}""").getString("errMsg"))
        assertEquals("renameSync:ok", call("renameSync", """{"oldPath":"ttfile://user/save.txt","newPath":"ttfile://user/slots/save1.txt"}""").getString("errMsg"))
        assertEquals(listOf("save1.txt"), files(call("readdirSync", """{"dirPath":"ttfile://user/slots"}""")))
        assertEquals("unlinkSync:ok", call("unlinkSync", """{"filePath":"ttfile://user/slots/save1.txt"}""").getString("errMsg"))
        assertEquals(emptyList<String>(), files(call("readdirSync", """{"dirPath":"ttfile://user/slots"}""")))
        assertEquals("writeFileSync:fail permission denied, writeFileSync ttfile://user/../../outside.txt",
            call("writeFileSync", """{"filePath":"ttfile://user/../../outside.txt","data":"x"}""").getString("errMsg"))
        assertEquals("readFileSync:fail permission denied, readFileSync /etc/hostname",
            call("readFileSync", """{"filePath":"/etc/hostname","encoding":"utf8"}""").getString("errMsg"))
    }
}
