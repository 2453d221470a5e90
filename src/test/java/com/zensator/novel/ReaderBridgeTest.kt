/*
 * Calls the reader's bridge methods directly, as a web page would, and checks their names and
 * answers. A ServiceRegistry holding a NovelClient built on the test application is given to each
 * method as its provider factory. call runs handle with a JSON parameter object, empty unless
 * given, and keeps whatever map the callback delivered. Reader state such as the current chapter
 * ids is set on NovelDataManager before the call that reads it.
 */
package com.zensator.novel

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.provider.factory.ServiceRegistry
import com.bytedance.novel.data.NovelDataManager
import com.bytedance.novel.proguard.NovelClient
import com.bytedance.novel.service.impl.js.ClickReaderAtPointMethod
import com.bytedance.novel.service.impl.js.GetCurrentNovelInfoMethod
import com.bytedance.novel.service.impl.js.GetCurrentReaderConfigMethod
import com.bytedance.novel.service.impl.js.UpdateReaderMethod
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's bridge methods, answering a call made with the reader's client in their registry. */
@RunWith(RobolectricTestRunner::class)
class ReaderBridgeTest {
    private val registry = ServiceRegistry().apply {
        register(NovelClient::class.java, NovelClient(RuntimeEnvironment.getApplication()))
    }

    /**
     * answer stays the empty map if the callback never fires; nothing here waits, so the callback
     * must be called before handle returns.
     */
    private fun call(method: BaseXBridgeMethod, params: String = "{}"): Map<String, Any> {
        var answer: Map<String, Any> = emptyMap()
        method.setProviderFactory(registry)
        method.handle(XBridgeParams(JSONObject(params)), object : XBridgeMethod.Callback {
            override fun invoke(data: Map<String, Any>) {
                answer = data
            }
        }, XBridgePlatformType.WEB)
        return answer
    }

    @Suppress("UNCHECKED_CAST")
    private fun data(answer: Map<String, Any>) = answer["data"] as Map<String, Any>

    @Test
    fun readerMethodsAnswerWithTheReadersStateUnderTheirNames() {
        // The names are compared in order, and only getCurrentNovelInfo has no novel. prefix.
        assertEquals(listOf("novel.clickReaderAtPoint", "getCurrentNovelInfo", "novel.getCurrentReaderConfig", "novel.updateReader"),
            listOf(ClickReaderAtPointMethod(), GetCurrentNovelInfoMethod(), GetCurrentReaderConfigMethod(), UpdateReaderMethod()).map { it.name })

        // The chapter ids are set on the shared NovelDataManager before the call, which returns
        // them under the current_chapter_ keys.
        NovelDataManager.currentChapterItemId = "item-9"
        NovelDataManager.currentChapterGroupId = "group-3"
        val info = call(GetCurrentNovelInfoMethod())
        // code 1 is the success code in these answers, as the full updateReader answer below shows
        // with msg success.
        assertEquals(1, info["code"])
        assertEquals(mapOf("current_chapter_itemId" to "item-9", "current_chapter_groupId" to "group-3"), data(info))

        // an empty page area leaves only the half pixel the rounding adds
        assertEquals(0.5f, data(call(GetCurrentReaderConfigMethod()))["safeReaderBottom"])
        // with no reader frame open the tap is not delivered, yet the call succeeds
        assertEquals(1, call(ClickReaderAtPointMethod(), """{"scaleX":0.5,"scaleY":0.5}""")["code"])
        // The whole answer is compared, so updateReader must return exactly code, msg and an empty
        // data map.
        assertEquals(mapOf("code" to 1, "msg" to "success", "data" to emptyMap<String, Any>()), call(UpdateReaderMethod()))
    }
}
