/*
 * Relays banner size changes: each state change becomes an onGameBannerStateChange invoke carrying
 * the banner id, the state "resize" and the view's measured size, passed to the request's API
 * runtime.
 */
package com.bytedance.bdp

import android.view.View
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.component.game.GameBannerComponent.BannerStateListener
import com.tt.miniapphost.util.JsonBuilder

internal class BannerStateListenerImpl(private val hostPage: GameBannerApi, private val requestEntity: ApiInvokeInfo) : BannerStateListener {
    override fun onStateChanged(viewId: Int, bannerView: View) {
        // Everything is built inside ThreadUtils.post, so the measured width and height are read
        // when the posted block runs, not when onStateChanged is called.
        ThreadUtils.post {
            requestEntity.getApiRuntime().handleApiInvoke(ApiInvokeInfo.ApiInvokeInfoHelper
                .builder(hostPage.getApiRuntime(), "onGameBannerStateChange", StateEventBuilder.create()
                    .setBannerId(viewId)
                    .setState("resize")
                    .setData(JsonBuilder()
                            .put("width", DisplayUtil.pxToDp(bannerView.measuredWidth))
                            .put("height", DisplayUtil.pxToDp(bannerView.measuredHeight))
                            .build()
                    )
                    .build())
                .build()
            )
        }
    }
}
