package com.bytedance.sdk.bytebridge.web.context

import android.webkit.WebView
import org.json.JSONObject

/**
 * One call a page made: the web view, the method, its params and the id to answer it with.
 */
class JsCallContext(
    val webView: WebView,
    val methodName: String,
    val params: JSONObject,
    val callbackId: String?
)
