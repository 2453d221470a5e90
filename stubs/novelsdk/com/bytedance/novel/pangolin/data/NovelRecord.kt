// Stand-in for the novel SDK's reading record: the book last read and its last chapter.
package com.bytedance.novel.pangolin.data

class NovelRecord(val novelInfo: NovelInfo?, val lastChapterName: String)
