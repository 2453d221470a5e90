/*
 * Exposes only the view's url, which implementations may report as null.
 */
package com.bytedance.sdk.bytebridge.web.context

/**
 * A web view that is not an android.webkit.WebView, as the bridge sees it.
 */
interface IWebView {
    val url: String?
}
