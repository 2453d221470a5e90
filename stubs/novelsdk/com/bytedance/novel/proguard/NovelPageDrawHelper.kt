// Stand-in for the novel SDK's NovelPageDrawHelper: the area a reader page draws in.
package com.bytedance.novel.proguard

import android.graphics.Rect

class NovelPageDrawHelper {
    private val rect = Rect()

    fun getRect(): Rect = rect
}
