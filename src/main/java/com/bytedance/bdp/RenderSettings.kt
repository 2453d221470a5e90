/*
 * Every switch follows isUseTTWebviewRender, which asks TTWebSdk whether the custom kernel is in
 * use. A subclass that overrides only that method changes all four switches together.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.lynx.webview.TTWebSdk

/**
 * How the running app's pages render: in-page (same-layer) video, live player and browser canvas
 * need the custom web kernel, so each is on only where the kernel is.
 */
open class RenderSettings(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    open fun isUseTTWebviewRender(): Boolean = TTWebSdk.isTTWebView()

    open fun isUseWebVideo(): Boolean = isUseTTWebviewRender()

    open fun isUseWebLivePlayer(): Boolean = isUseTTWebviewRender()

    open fun isEnableCanvasRenderInBrowser(): Boolean = isUseTTWebviewRender()
}
