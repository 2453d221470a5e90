/*
 * Checks the storage APIs of an opened game through callSync. A value is set, read, removed and
 * then found missing, and an unknown API fails. getStorageInfo reports size, limit and keys before
 * and after a 3000-character value is stored, and again after a set that has no key.
 */
package com.zensator.game

import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import com.zensator.testing.callSync
import com.zensator.testing.openGameBySchema
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Developer APIs called in a JS scope, as the bridge's async callback runs them, for an opened game. */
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

    @Test
    fun storageSetGetRemoveInfoAndAnUnknownApi() {
        openGameBySchema()
        assertEquals("setStorageSync:ok", callSync("setStorageSync", """{"key":"level","data":"7","dataType":"String"}""").getString("errMsg"))
        assertEquals("7", callSync("getStorageSync", """{"key":"level"}""").getString("data"))
        assertEquals("removeStorageSync:ok", callSync("removeStorageSync", """{"key":"level"}""").getString("errMsg"))
        // After the removal the read fails, and the message names the key.
        assertEquals("getStorageSync:fail data not found, key == level", callSync("getStorageSync", """{"key":"level"}""").getString("errMsg"))
        // An unknown API on this path reads not supported, unlike the not exist answer on the
        // bridge path.
        assertEquals("noSuchApi:fail api is not supported", callSync("noSuchApi", "{}").getString("errMsg"))

        // storage info: the used size and the limit, in KB, and the keys
        fun info() = callSync("getStorageInfo", "{}").let { listOf(it.getString("currentSize"), it.getString("limitSize"), it.getString("keys")) }
        // info returns currentSize, limitSize and keys as strings so one list compares all three;
        // empty storage gives 0, 10240 and no keys.
        assertEquals(listOf("0", "10240", "[]"), info())
        callSync("setStorageSync", """{"key":"map","data":"${"x".repeat(3000)}","dataType":"String"}""")
        // 3000 characters count as 3 KB of currentSize against the 10240 limit.
        assertEquals(listOf("3", "10240", "[\"map\"]"), info())
        assertEquals("setStorageSync:fail param key is required", callSync("setStorageSync", """{"data":"1"}""").getString("errMsg"))
        // The failed set leaves size and keys as they were.
        assertEquals(listOf("3", "10240", "[\"map\"]"), info())
    }
}
