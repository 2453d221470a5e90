package com.zensator.game

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ShortcutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.pangolin.game.AlralinGameSDK
import com.bytedance.pangolin.game.user.UserInfo
import com.tt.miniapp.AppbrandApplicationImpl
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openGameScreen
import com.zensator.testing.idleUntil
import com.zensator.testing.textsIn
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Cloud storage, subscribe messages, shortcut and share over the game screen, through the JS
 * bridge: cloud storage is kept by the stand-in server, subscribe-message templates come from it,
 * and each call's failure comes back to the script.
 */
@RunWith(RobolectricTestRunner::class)
class CloudShareApiTest {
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
     * Depth-first search for the first TextView whose text equals the given string, visiting
     * children in index order; returns null when no view matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun cloudStorageSubscribeMessagesShortcutAndShare() {
        openGameBySchema(Manifest.permission.READ_EXTERNAL_STORAGE)
        val app = RuntimeEnvironment.getApplication()
        openGameScreen()
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        val bridge = AppbrandApplicationImpl.getInst().jsBridge

        // cloud storage: saved, read, removed and read by the user's relations on the server
        val saved = runtime.call("setUserCloudStorage", """{"KVDataList":[{"key":"score","value":"120"},{"key":"level","value":"7"}]}""", 1)
        // score was set and coins never was, so the answer lists only score.
        val read = runtime.call("getUserCloudStorage", """{"keyList":["score","coins"]}""", 2)
        val removed = runtime.call("removeUserCloudStorage", """{"keyList":["score"]}""", 3)
        // After score is removed only level is left, which is what this read shows.
        val readAgain = runtime.call("getUserCloudStorage", """{"keyList":["score","level"]}""", 4)
        val friends = runtime.call("getCloudStorageByRelation", """{"keyList":["level"],"type":"friend"}""", 5)
        // The empty object has no KVDataList, so the answer is a failure that names it.
        val noList = runtime.call("setUserCloudStorage", "{}", 6)

        // subscribe messages: an unknown template fails; a known one asks the user, who declines
        server.server.templates["tpl_level"] = mapOf("title" to "Level cleared", "status" to 1, "type" to 1, "times_type" to 1)
        // tpl_level was seeded just above and tpl_gone never was, so this request fails.
        val unknown = runtime.call("requestSubscribeMessage", """{"tmplIds":["tpl_gone"]}""", 7)
        // Sent without waiting, since its answer only comes after the dialog is dismissed.
        bridge.invoke("requestSubscribeMessage", """{"tmplIds":["tpl_level"]}""", 8)
        // Stops when the dialog shows or, if none shows, once the answer has already come.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true || runtime.answer(8) != null }
        val ask = ShadowDialog.getLatestDialog()
        // The texts are read before the click, while the dialog is still up; ask is null if no
        // dialog showed.
        val askTexts = ask?.let { textsIn(it.window!!.decorView) }
        // Clicking the view whose text is Cancel declines the request.
        ask?.window?.decorView?.let { findText(it, "Cancel") }?.performClick()
        idleUntil { runtime.answer(8) != null }

        // shortcut: the host app names no activity for desktop shortcuts, so none is pinned
        val shortcut = runtime.call("addShortcut", "{}", 9)
        // Read right after the call, to check that nothing was pinned.
        val pinned = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts

        // share: the host app has no share panel, so a share waits on it; a video share naming
        // both a sticker and a cut template is refused before any panel
        bridge.invoke("shareAppMessageDirectly", """{"title":"Beat my score","query":"from=share"}""", 10)
        // Lets the main looper run before the next call; id 10 is checked later and is still
        // unanswered.
        idleMain(10)
        val video = runtime.call("shareVideo", """{"videoPath":"ttfile://temp/clip.mp4","extra":{"sticker_id":"s1","cutTemplateId":"c1"}}""", 11)

        assertEquals("setUserCloudStorage:ok", saved!!.getString("errMsg"))
        assertEquals("getUserCloudStorage:ok", read!!.getString("errMsg"))
        assertEquals("""[{"key":"score","value":"120"}]""", JSONArray(read.getString("KVDataList")).toString())
        assertEquals("removeUserCloudStorage:ok", removed!!.getString("errMsg"))
        assertEquals("""[{"key":"level","value":"7"}]""", JSONArray(readAgain!!.getString("KVDataList")).toString())
        assertEquals("getCloudStorageByRelation:ok", friends!!.getString("errMsg"))
        val player = JSONArray(friends.getString("data")).getJSONObject(0)
        assertEquals("""[{"key":"level","value":"7"}]""", player.getJSONArray("KVDataList").toString())
        // The server holds only level under the key tt0001, since score was removed.
        assertEquals(mapOf("level" to "7"), server.server.cloudStorage["tt0001"])
        assertEquals("setUserCloudStorage:fail param KVDataList is required", noList!!.getString("errMsg"))

        assertEquals("requestSubscribeMessage:fail template not exist or invalid", unknown!!.getString("errMsg"))
        assertEquals("1004", unknown.getString("errCode"))
        assertEquals(listOf("Allow notifications", "1 message(s)", "Cancel", "OK"), askTexts)
        assertEquals("requestSubscribeMessage:fail auth deny", runtime.answer(8)!!.getString("errMsg"))
        assertEquals("3001", runtime.answer(8)!!.getString("errCode"))
        // Both subscribe-message calls, the unknown one and the declined one, are counted as
        // template POSTs.
        assertEquals(2, server.server.requests.count { it == "POST /api/apps/subscription/templates" })

        assertEquals("addShortcut:fail add shortcut fail: fail", shortcut!!.getString("errMsg"))
        assertEquals(emptyList<Any>(), pinned)

        assertEquals(null, runtime.answer(10))
        assertEquals("shareVideo:fail stickerId and cutTemplateId are mutually exclusive", video!!.getString("errMsg"))
    }

    @Test
    fun subscribeMessagesTheUserAcceptsReachTheServer() {
        openGameBySchema()
        openGameScreen()
        val runtime = ScriptRuntime.install()
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        // Gives the SDK the user u1 before any subscribe request is made.
        AlralinGameSDK.updateUserInfo(UserInfo("u1"))
        // Three known templates with the same fields, each titled by its own id.
        for (id in listOf("tpl_level", "tpl_prize", "tpl_rank")) server.server.templates[id] = mapOf("title" to id, "status" to 1, "type" to 1, "times_type" to 1)
        // the user allows in the dialog; the answer names each template's outcome
        fun accept(vararg tmplIds: String, id: Int): List<String> {
            // accept sends the ids as a JSONArray under the given callback id, waits for the alert
            // dialog and presses its positive button. It returns the errMsg followed by the
            // answer's value for each template id, in the order given.
            bridge.invoke("requestSubscribeMessage", """{"tmplIds":${JSONArray(tmplIds)}}""", id)
            idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { runtime.answer(id) != null }
            return listOf(runtime.answer(id)!!.getString("errMsg")) + tmplIds.map { runtime.answer(id)!!.getString(it) }
        }
        val one = accept("tpl_level", id = 1)
        val two = accept("tpl_prize", "tpl_rank", id = 2)
        // Four ids exceed the bound, so the request is refused at once with its own error code.
        val tooMany = runtime.call("requestSubscribeMessage", """{"tmplIds":["a","b","c","d"]}""", 3)!!

        assertEquals(listOf("requestSubscribeMessage:ok", "accept"), one)
        assertEquals(listOf("requestSubscribeMessage:ok", "accept", "accept"), two)
        // One subscription entry per accepted request, in request order, with action 1 for each
        // template.
        assertEquals(listOf("""[{"tpl_id":"tpl_level","action":1}]""", """[{"tpl_id":"tpl_prize","action":1},{"tpl_id":"tpl_rank","action":1}]"""),
            server.server.subscriptions)
        assertEquals("requestSubscribeMessage:fail template counts out of max bounds", tooMany.getString("errMsg"))
        assertEquals("1003", tooMany.getString("errCode"))
    }
}
