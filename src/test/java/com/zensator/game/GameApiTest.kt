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

    @Test
    fun storageSetGetRemoveAndAnUnknownApi() {
        openGameBySchema()
        assertEquals("setStorageSync:ok", callSync("setStorageSync", """{"key":"level","data":"7","dataType":"String"}""").getString("errMsg"))
        assertEquals("7", callSync("getStorageSync", """{"key":"level"}""").getString("data"))
        assertEquals("removeStorageSync:ok", callSync("removeStorageSync", """{"key":"level"}""").getString("errMsg"))
        assertEquals("getStorageSync:fail data not found, key == level", callSync("getStorageSync", """{"key":"level"}""").getString("errMsg"))
        assertEquals("noSuchApi:fail api is not supported", callSync("noSuchApi", "{}").getString("errMsg"))
    }
}
