// Stand-in for the novel SDK's ChapterDetailStorage: chapter details kept in memory by chapter id.
package com.bytedance.novel.data.storage

class ChapterDetailStorage {
    private val cache = HashMap<String, ChapterDetail>()

    fun getCache(chapterId: String): ChapterDetail? = cache[chapterId]

    class ChapterDetail(private val rawString: String) {
        fun getRawString(): String = rawString
    }
}
