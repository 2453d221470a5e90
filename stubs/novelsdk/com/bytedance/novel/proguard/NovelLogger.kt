// Stand-in for the novel SDK's NovelLogger: writes to the Android log.
package com.bytedance.novel.proguard

import android.util.Log

object NovelLogger {
    fun debug(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    fun error(tag: String, msg: String?) {
        Log.e(tag, msg ?: "")
    }
}
