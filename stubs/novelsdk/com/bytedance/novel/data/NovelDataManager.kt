// Stand-in for the novel SDK's NovelDataManager: the book and chapter the reader has open. With
// the plain stand-in reader nothing is open.
package com.bytedance.novel.data

object NovelDataManager {
    var currentNovelInfo: BookInfo? = null
    var currentChapterItemId: String? = null
    var currentChapterGroupId: String? = null

    class BookInfo(private val rawString: String) {
        fun getRawString(): String = rawString
    }
}
