// Stand-in for the novel SDK's ReaderUtils: finds the frame (and page pager) of an open reader.
// The plain stand-in reader draws no frame, so there is none to find.
package com.bytedance.novel.proguard

import android.graphics.PointF

object ReaderUtils {
    fun getReaderFrame(client: NovelClient): ReaderFrame? = null

    class ReaderFrame(val pager: Pager?)

    interface Pager {
        fun clickAt(point: PointF)
    }
}
