// Stand-in for the novel SDK's NovelClient: the state of one open reader (page area, chapter,
// reading mode, page drawing), found by the reader's JS bridge methods. The plain stand-in reader
// shows nothing: its areas are empty and no chapter is open.
package com.bytedance.novel.proguard

import android.content.Context
import android.graphics.Rect

class NovelClient(val context: Context) {
    val rectProvider = RectProvider()
    private val readerConfig = ReaderConfig()
    private val pageDrawHelper = NovelPageDrawHelper()

    fun getCurrentChapterId(): String = ""

    fun getReaderConfig(): ReaderConfig = readerConfig

    fun getPageDrawHelper(): Any = pageDrawHelper

    fun refresh() {
        NovelLogger.debug("NovelSdk.NovelClient", "refresh: nothing to draw")
    }

    class RectProvider {
        val rect = Rect()
    }

    class ReaderConfig {
        val mode = 0
    }
}
