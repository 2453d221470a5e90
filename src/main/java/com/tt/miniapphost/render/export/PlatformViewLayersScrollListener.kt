/*
 * Callback contract for scroll and bounds changes of platform view layers. CallbackBinding ties
 * each method to its annotated event name.
 */
package com.tt.miniapphost.render.export

import androidx.annotation.Keep
import com.bytedance.bdp.CallbackBinding

interface PlatformViewLayersScrollListener {
    @Keep
    @CallbackBinding.EventName("onScrollChanged")
    fun onScrollChanged(viewID: Int, xOffset: Int, yOffset: Int)

    @Keep
    @CallbackBinding.EventName("onBoundsChanged")
    fun onBoundsChanged(viewID: Int, x: Int, y: Int, width: Int, height: Int)
}
