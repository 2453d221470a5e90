/*
 * Opens the game once and drives the file APIs through synchronous bridge calls in a single
 * sequence, where each step relies on the files the earlier steps left. A save is written, read
 * back, stat'ed, moved into a new folder and deleted, and paths that leave the sandbox are
 * refused. Before any test runs, the host is flagged as having run before.
 */
package com.zensator.game

import com.he.jsbinding.JsObject
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.callSync
import com.zensator.testing.openGameBySchema
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** File system APIs in the game's sandbox (ttfile://user/...), called as the bridge's async callback runs them. */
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

    /**
     * The readdir answer carries its names as a JSON array string. They are sorted so the check
     * does not depend on directory order.
     */
    private fun files(answer: JsObject): List<String> {
        val files = JSONArray(answer.getString("files"))
        return (0 until files.length()).map { files.getString(it) }.sorted()
    }

    @Test
    fun writeReadStatMkdirReaddirRenameUnlinkAndPathsOutsideTheWritableSandbox() {
        openGameBySchema()
        assertEquals("writeFileSync:ok", callSync("writeFileSync", """{"filePath":"ttfile://user/save.txt","data":"level 7","encoding":"utf8"}""").getString("errMsg"))
        val unzip = ScriptRuntime.install().call("unzip", """{"zipFilePath":"ttfile://user/save.txt","targetPath":"ttfile://temp/out"}""", 1)
        assertEquals("unzip:fail permission denied, unzip ttfile://temp/out", unzip!!.getString("errMsg"))
        val read = callSync("readFileSync", """{"filePath":"ttfile://user/save.txt","encoding":"utf8"}""")
        assertEquals("readFileSync:ok", read.getString("errMsg"))
        assertEquals("level 7", read.getString("data"))
        val stat = callSync("statSync", """{"path":"ttfile://user/save.txt"}""")
        assertEquals("statSync:ok", stat.getString("errMsg"))
        // "level 7" is seven bytes in UTF-8, hence a size of "7".
        assertEquals("7", stat.getObject("stat").getString("size"))
        assertEquals("mkdirSync:ok", callSync("mkdirSync", """{"dirPath":"ttfile://user/slots"}""").getString("errMsg"))
        assertEquals(listOf("save.txt", "slots"), files(callSync("readdirSync", """{"dirPath":"ttfile://user"}""")))
        // Listing a path that is a file fails with "not a directory".
        assertEquals("readdirSync:fail not a directory ttfile://user/save.txt",
            callSync("readdirSync", """{"dirPath":"ttfile://user/save.txt"}""").getString("errMsg"))
        assertEquals("renameSync:ok", callSync("renameSync", """{"oldPath":"ttfile://user/save.txt","newPath":"ttfile://user/slots/save1.txt"}""").getString("errMsg"))
        assertEquals(listOf("save1.txt"), files(callSync("readdirSync", """{"dirPath":"ttfile://user/slots"}""")))
        assertEquals("unlinkSync:ok", callSync("unlinkSync", """{"filePath":"ttfile://user/slots/save1.txt"}""").getString("errMsg"))
        assertEquals(emptyList<String>(), files(callSync("readdirSync", """{"dirPath":"ttfile://user/slots"}""")))
        assertEquals("writeFileSync:fail permission denied, writeFileSync ttfile://user/../../outside.txt",
            callSync("writeFileSync", """{"filePath":"ttfile://user/../../outside.txt","data":"x"}""").getString("errMsg"))
        assertEquals("readFileSync:fail permission denied, readFileSync /etc/hostname",
            callSync("readFileSync", """{"filePath":"/etc/hostname","encoding":"utf8"}""").getString("errMsg"))
    }
}
