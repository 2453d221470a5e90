// Stand-in for the novel SDK's entry object (obfuscated name c_2, singleton b). The real SDK
// serves books from its servers and opens its own reader screens; this plain stand-in has no book
// source: the list, recommendation and last-read queries answer null (on the main looper), the
// feed is a plain labelled page, and open and report calls are only logged.
package com.bytedance.novel.pangolin

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import com.bytedance.novel.pangolin.data.NovelInfo
import com.bytedance.novel.pangolin.data.NovelRecord

class c_2 private constructor() {
    private val main = Handler(Looper.getMainLooper())

    /** The novel feed page. */
    fun c(): Fragment = NovelFeedFragment()

    /** The last-read record. */
    fun d(callback: (NovelRecord?) -> Unit) {
        main.post { callback(null) }
    }

    /** A list of up to [count] books. */
    fun e(count: Int, callback: (ArrayList<NovelInfo>?) -> Unit) {
        main.post { callback(null) }
    }

    /** Recommended books. */
    fun g(callback: (List<NovelInfo>?) -> Unit) {
        main.post { callback(null) }
    }

    /** Opens the novel channel. */
    fun j(context: Context) {
        log("open channel")
    }

    /** Opens the reader at a book. */
    fun k(context: Context, info: NovelInfo) {
        log("open reader: ${info.name}")
    }

    /** Opens (or preloads) the book a code names. */
    fun l(context: Context, code: String) {
        log("open by code: $code")
    }

    fun n(info: NovelInfo) = log("list item click: ${info.name}")

    fun o(info: NovelInfo) = log("list item show: ${info.name}")

    fun q(info: NovelInfo) = log("last read click: ${info.name}")

    fun r(info: NovelInfo) = log("last read show: ${info.name}")

    fun s(info: NovelInfo) = log("recommendation click: ${info.name}")

    fun t(info: NovelInfo) = log("recommendation show: ${info.name}")

    private fun log(msg: String) {
        Log.d("NovelSdk", msg)
    }

    companion object {
        @JvmField
        val b = c_2()
    }
}
