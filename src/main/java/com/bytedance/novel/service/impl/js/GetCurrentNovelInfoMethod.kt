/*
 * Answers a bridge query with the current book and chapter state. The item and group ids come from
 * NovelDataManager. The book info, and the cached chapter detail for the container's current
 * chapter, are parsed from their raw strings into nested JSON objects, and each one is skipped
 * with a log if parsing fails. The result is then flattened into a map for onSuccess.
 */
package com.bytedance.novel.service.impl.js

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.novel.data.NovelDataManager
import com.bytedance.novel.data.storage.ChapterDetailStorage
import com.bytedance.novel.data.storage.getStorageImpl
import com.bytedance.novel.proguard.NovelClient
import com.bytedance.novel.proguard.NovelLogger
import org.json.JSONException
import org.json.JSONObject

class GetCurrentNovelInfoMethod : BaseXBridgeMethod() {
    override val access: XBridgeMethod.Access = XBridgeMethod.Access.PRIVATE

    @Throws(JSONException::class)
    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        // No catch surrounds this, so a missing factory or NovelClient throws out of handle and
        // the callback is never called.
        val container = getContextProviderFactory()?.get(NovelClient::class.java)!!
        NovelLogger.debug("NovelSdk.ReaderJSBridge", "getCurrentNovelInfo")
        val novelInfo = NovelDataManager.currentNovelInfo
        val chapterInfo = getStorageImpl(ChapterDetailStorage::class.java).getCache(container.getCurrentChapterId())
        val jo = JSONObject()

        // If an id is null, org.json's put leaves the key out of the result instead of storing
        // null.
        jo.put("current_chapter_itemId", NovelDataManager.currentChapterItemId)
        jo.put("current_chapter_groupId", NovelDataManager.currentChapterGroupId)
        if (novelInfo != null) {
            try {
                jo.put("book_info", JSONObject(novelInfo.getRawString()))
            } catch (e: Exception) {
                NovelLogger.error("NovelSdk.ReaderJSBridge", "getCurrentInfo " + e.message)
            }
        }
        if (chapterInfo != null) {
            try {
                val rawString = chapterInfo.getRawString()
                jo.put("chapter_data", JSONObject(rawString))
            } catch (e: Exception) {
                NovelLogger.error("NovelSdk.ReaderJSBridge", "getCurrentInfo $e")
            }
        }
        // Only top-level keys are copied, so book_info and chapter_data reach the callback as
        // JSONObject values.
        val map = mutableMapOf<String, Any>()
        val iterator = jo.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jo[key]
            map[key] = value
        }
        onSuccess(callback, map, "success")
    }

    override val name: String = "getCurrentNovelInfo"
}
