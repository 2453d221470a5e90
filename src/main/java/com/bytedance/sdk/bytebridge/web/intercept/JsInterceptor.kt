/*
 * Declares an on/off check, a per-WebView match test, and a handler that receives one JavaScript
 * call context.
 */
package com.bytedance.sdk.bytebridge.web.intercept

import android.webkit.WebView
import com.bytedance.sdk.bytebridge.web.context.JsCallContext

interface JsInterceptor {
    fun isEnabled(): Boolean

    fun shouldIntercept(webView: WebView): Boolean

    fun intercept(callContext: JsCallContext)
}
