/*
 * Starts tasks through the game's JS bridge and reads two things from the bridge record: each
 * create call's callHandler answer by id, and each task's later state as an event. The create
 * calls answer ok even for tasks that later fail, so failures show only in the events.
 */
package com.zensator.game

import com.bytedance.bdp.getTempSandboxDir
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
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Network: a request answered by the stand-in server, a download into the game's sandbox and
 * an ill-formed URL, each called through the JS bridge; the task's state comes back as an event.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {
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
    fun requestDownloadAndBadUrl() {
        openGameBySchema()
        val app = RuntimeEnvironment.getApplication()
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        val base = server.server.url()
        // The first event of that name whose JSON payload has the given state, parsed, or null
        // while none has arrived.
        fun event(name: String, state: String) = calls.firstOrNull { it[0] == "subscribeHandler" && it[1] == name &&
            JSONObject(it[2] as String).optString("state") == state }?.let { JSONObject(it[2] as String) }

        // Binds a free port and closes it at once, so nothing listens there and a request to it
        // cannot connect.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        bridge.invoke("createRequestTask", JSONObject().put("url", base + "api/v7/index/tab/discovery").toString(), 1)
        idleUntil { event("onRequestTaskStateChange", "success") != null }
        bridge.invoke("createDownloadTask", JSONObject().put("url", base + "api/v7/index/tab/discovery").toString(), 2)
        idleUntil { event("onDownloadTaskStateChange", "success") != null }
        bridge.invoke("createRequestTask", JSONObject().put("url", "http://127.0.0.1:$closed/").toString(), 3)
        bridge.invoke("createRequestTask", JSONObject().put("url", "not a url").toString(), 4)
        // Three request-task events: the success of task 1 and the failures of tasks 3 and 4, in
        // whatever order they arrive.
        idleUntil { calls.count { it[1] == "onRequestTaskStateChange" } == 3 }

        fun answer(id: Int) = calls.first { it[0] == "callHandler" && it[1] == id }[2] as JsObject
        assertEquals("createRequestTask:ok", answer(1).getString("errMsg"))
        assertEquals("createDownloadTask:ok", answer(2).getString("errMsg"))
        val response = event("onRequestTaskStateChange", "success")!!
        assertEquals(200, response.getInt("statusCode"))
        assertTrue(JSONObject(response.getString("data")).has("itemList"))
        val download = event("onDownloadTaskStateChange", "success")!!
        val file = File(download.getString("tempFilePath"))
        assertEquals(app.getTempSandboxDir("tt0001"), file.parentFile)
        // The downloaded file holds exactly the body the request task got from the same URL.
        assertEquals(response.getString("data"), file.readText())
        val failed = calls.filter { it[1] == "onRequestTaskStateChange" }.map { JSONObject(it[2] as String) }
            .filter { it.getString("state") == "fail" }
        assertEquals(2, failed.size)
        assertTrue(failed.all { it.getString("errMsg").isNotEmpty() })
        // Only the request and the download reached the server; the two failed tasks never did.
        assertEquals(listOf("GET /api/v7/index/tab/discovery", "GET /api/v7/index/tab/discovery"), server.server.requests)
    }
}
