/*
 * Checks file uploads and WebSocket tasks of a game against the test server from the StandInServer
 * rule, calling each API through the JS bridge. call sends one API with a caller-chosen id and
 * waits for the callHandler entry with that id in the bridge's log. events collects the
 * subscribeHandler entries for one event name and parses each payload as JSON. A task API answers
 * ok once the task is made, and the task's later states arrive as those events, so each check
 * reads the answer first and then waits for the events. Which socket URLs are accepted depends on
 * the schema the game is opened with.
 */
package com.zensator.game

import com.he.jsbinding.JsObject
import com.tt.miniapp.AppbrandApplicationImpl
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.openGameBySchema
import com.zensator.testing.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Upload and socket: uploadFile (createUploadTask) posts a sandbox file to the stand-in
 * server; connectSocket / sendSocketMessage / closeSocket (createSocketTask, operateSocketTask)
 * talk to its WebSocket echo. Each is called through the JS bridge; the task's states come back
 * as events.
 */
@RunWith(RobolectricTestRunner::class)
class SocketUploadApiTest {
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
     * Set by openGame and read by call and events, so openGame must run first in each test.
     */
    private lateinit var calls: List<List<Any?>>

    private fun openGame(schema: String) {
        openGameBySchema(schema = schema)
        val runtime = ScriptRuntime.install()
        calls = runtime.ttJSBridge!!.calls
    }

    private fun call(api: String, params: JSONObject, id: Int): JsObject {
        AppbrandApplicationImpl.getInst().jsBridge.invoke(api, params.toString(), id)
        idleUntil { calls.any { it[0] == "callHandler" && it[1] == id } }
        return calls.first { it[0] == "callHandler" && it[1] == id }[2] as JsObject
    }

    private fun events(name: String) =
        calls.filter { it[0] == "subscribeHandler" && it[1] == name }.map { JSONObject(it[2] as String) }

    @Test
    fun uploadFilePostsASandboxFileAndASocketOutsideTheGamesDomainsIsRefused() {
        openGame("sslocal://microgame?version=v2&app_id=tt0001&launch_from=test")
        val url = server.server.url() + "upload"
        assertEquals("writeFileSync:ok", call("writeFileSync",
            JSONObject("""{"filePath":"ttfile://user/score.txt","data":"level 9","encoding":"utf8"}"""), 1).getString("errMsg"))

        // Posts the file written above with a slot form field; the answer gives uploadTaskId as a
        // string while the event carries a number, hence the toString below.
        val sent = call("createUploadTask", JSONObject().put("url", url).put("filePath", "ttfile://user/score.txt")
            .put("name", "save").put("formData", JSONObject().put("slot", "2")), 2)
        assertEquals("createUploadTask:ok", sent.getString("errMsg"))
        idleUntil { events("onUploadTaskStateChange").isNotEmpty() }
        val done = events("onUploadTaskStateChange").single()
        assertEquals(sent.getString("uploadTaskId"), done.getInt("uploadTaskId").toString())
        assertEquals("success", done.getString("state"))
        assertEquals(200, done.getInt("statusCode"))
        // The server's reply body is JSON text inside the event's data field, and its data object
        // echoes the form name, the file name, the content and the slot field.
        val kept = JSONObject(done.getString("data")).getJSONObject("data")
        assertEquals("save score.txt level 9 2",
            listOf("name", "fileName", "content", "slot").joinToString(" ") { kept.getString(it) })
        assertEquals(listOf(mapOf("name" to "save", "fileName" to "score.txt", "content" to "level 9", "slot" to "2")),
            server.server.uploads)

        // A missing file still creates the task and answers ok; the failure arrives only as the
        // second state event, and the server's upload count stays at 1.
        assertEquals("createUploadTask:ok", call("createUploadTask",
            JSONObject().put("url", url).put("filePath", "ttfile://user/none.txt").put("name", "save"), 3).getString("errMsg"))
        idleUntil { events("onUploadTaskStateChange").size == 2 }
        assertEquals("fail", events("onUploadTaskStateChange")[1].getString("state"))
        assertEquals(1, server.server.uploads.size)
        // Without a filePath, the create call itself fails.
        assertTrue(call("createUploadTask", JSONObject().put("url", url).put("name", "save"), 4)
            .getString("errMsg").startsWith("createUploadTask:fail"))

        // a released game's sockets go only to the wss domains of its meta; this one names none
        val echo = server.server.socket.url()
        assertEquals("createSocketTask:fail url is not valid domain, url == $echo",
            call("createSocketTask", JSONObject().put("url", echo), 5).getString("errMsg"))
        // The refused socket never reaches the echo server.
        assertEquals(emptyList<String>(), server.server.socket.received)
    }

    /** A preview build of the game (version_type=preview) is not held to the domains of a release. */
    @Test
    fun socketOpensEchoesAndCloses() {
        openGame("sslocal://microgame?version=v2&app_id=tt0001&launch_from=test&version_type=preview")
        val echo = server.server.socket
        val opened = call("createSocketTask", JSONObject().put("url", echo.url()), 1)
        assertEquals("createSocketTask:ok", opened.getString("errMsg"))
        // The task id comes back as a string; states keeps only this task's events, so the refused
        // socket further down is not mixed in.
        val id = opened.getString("socketTaskId").toInt()
        fun states() = events("onSocketTaskStateChange").filter { it.getInt("socketTaskId") == id }.map { it.getString("state") }
        idleUntil { states() == listOf("open") }

        val send = JSONObject().put("socketTaskId", id).put("operationType", "send").put("data", "hello")
        assertEquals("operateSocketTask:ok", call("operateSocketTask", send, 2).getString("errMsg"))
        idleUntil { states().size == 2 }
        // The echo's reply arrives as a message state that carries the sent text.
        assertEquals("hello", events("onSocketTaskStateChange").last().getString("data"))
        assertEquals("operateSocketTask:ok", call("operateSocketTask",
            JSONObject().put("socketTaskId", id).put("operationType", "close").put("code", 3001).put("reason", "bye"), 3).getString("errMsg"))
        idleUntil { states().size == 3 }
        assertEquals(listOf("open", "message", "close"), states())
        assertEquals(3001, events("onSocketTaskStateChange").last().getInt("code"))
        // The echo server logs the text it received and the close code it was given.
        assertEquals(listOf("hello", "close:3001"), echo.received)

        // A send on the closed task fails.
        assertEquals("operateSocketTask:fail send fail:socket is not connected",
            call("operateSocketTask", send, 4).getString("errMsg"))
        // Binds a free port and closes it at once, so a connect there is refused; the create still
        // answers ok, and the failure arrives as a close state for that task.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        val refused = call("createSocketTask", JSONObject().put("url", "ws://127.0.0.1:$closed/"), 5)
        val other = refused.getString("socketTaskId").toInt()
        idleUntil { events("onSocketTaskStateChange").any { it.getInt("socketTaskId") == other } }
        assertEquals("close", events("onSocketTaskStateChange").single { it.getInt("socketTaskId") == other }.getString("state"))
    }
}
