package com.bytedance.sdk.bytebridge.web.util

import android.webkit.WebView
import com.bytedance.sdk.bytebridge.base.config.ConfigManager
import com.bytedance.sdk.bytebridge.web.context.IWebView
import kotlin.jvm.internal.Ref

object UrlResolver {

    class UrlTask(
        private val ref: Ref.ObjectRef<String?>,
        private val webView: WebView?,
        private val iWebView: IWebView?,
        private val lock: Object,
    ) : Runnable {
        override fun run() {
            ref.element = webView?.url ?: iWebView?.url
            synchronized(lock) {
                (lock as Object).notify()
            }
        }
    }

    /**
     * Returns null when neither view is given, or when the main-thread read does not finish within
     * 3 seconds.
     */
    fun getCurrentUrl(webView: WebView?, iWebView: IWebView?): String? {
        val config = ConfigManager
        if (config.isMainThread()) {
            return webView?.url ?: iWebView?.url
        }
        // Read the url on the handler's thread and wait up to 3 seconds for it
        val lock = Object()
        val ref = Ref.ObjectRef<String?>()
        ref.element = null
        synchronized(lock) {
            // Posting at the front of the queue lets the read run before other pending main-thread
            // work, so the wait stays short; posted under the lock, its notify cannot come before
            // the wait.
            config.getMainHandler().postAtFrontOfQueue(UrlTask(ref, webView, iWebView, lock))
            // The wait ends early on notify and otherwise gives up after 3000 ms.
            lock.wait(3000L)
        }
        return ref.element
    }
}
